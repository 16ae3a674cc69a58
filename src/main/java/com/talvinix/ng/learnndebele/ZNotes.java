/*
 * Declares an empty class with no members or behaviour.
 */
package com.talvinix.ng.learnndebele;

public class ZNotes {
}
