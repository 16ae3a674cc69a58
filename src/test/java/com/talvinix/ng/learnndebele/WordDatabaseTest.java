/*
 * Checks DatabaseHelper's queries against the word database that startMain copies: each of the
 * five level lists, with and without the sound filter, and a search on English that ignores case
 * and keeps the order of the full list. It also adds and removes a favourite.
 */
package com.talvinix.ng.learnndebele;

import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.*;

public class WordDatabaseTest extends AppTestBase {

    @Test
    public void levelListsWithSoundOnlyLeaveOutNoSoundRowsAndHoldTenPlayableWords() {
        startMain();
        DatabaseHelper db = new DatabaseHelper(app);
        List<Function<Boolean, List<Word>>> levels = List.of(db::getLevelOneList, db::getLevelTwoList,
                db::getLevelThreeList, db::getLevelFourList, db::getLevelFiveList);
        int kept = 0;
        for (Function<Boolean, List<Word>> level : levels) {
            // true keeps only rows with a sound, so the difference between the two sizes counts
            // the rows the filter drops.
            List<Word> withSound = level.apply(true), all = level.apply(false);
            assertTrue(withSound.size() >= 10);
            for (Word word : withSound)
                assertNotEquals(0, app.getResources().getIdentifier(word.getSound(), "raw", app.getPackageName()));
            kept += all.size() - withSound.size();
        }
        assertEquals(3, kept); // the "no_sound" rows of cooking, colours and tourism
    }

    @Test
    public void searchFindsEnglishContainingTheQueryAndFavouritesComeAndGo() {
        startMain();
        DatabaseHelper db = new DatabaseHelper(app);
        List<String> expected = new ArrayList<>(), found = new ArrayList<>();
        // The empty query serves as the whole list, and filtering it in code gives the expected
        // matches in list order.
        for (Word word : db.getSearchList("")) if (word.getEnglish().toLowerCase().contains("day")) expected.add(word.getEnglish());
        for (Word word : db.getSearchList("DaY")) found.add(word.getEnglish());
        assertEquals(9, expected.size());
        assertEquals(expected, found);

        db.add_favourite(120);
        // The new favourite is first, and after removal the list is empty, so no other favourites
        // exist at the start.
        assertEquals(120, db.getFavouriteList().get(0).getId());
        db.remove_favourite(120);
        assertTrue(db.getFavouriteList().isEmpty());
    }
}
