/*
 * Reads and updates the "learn" table of a word database file, turning rows into Word objects.
 * Every query first calls openDatabase, which opens the file at the app's database path in
 * read-write mode or reuses a connection that is already open. List queries close the connection
 * once their cursor has been read; the favourite updates and isFavourite leave it open for the
 * next call to reuse. The SQLiteOpenHelper create and upgrade hooks do nothing, so the file is
 * expected to exist with its rows already in place.
 */
package com.talvinix.ng.learnndebele.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvinix.ng.learnndebele.model.Word;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "learnbini_db";
    public static final String DBLOCATION = "/data/data/com.talvinix.ng.learnndebele/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;
    /**
     * Every query reads columns by position: 0 is the id, 1 is passed as the word's bini value, 2
     * is english, 3 is the sound name, 4 is the favourite flag stored as 1 or 0, and 5 is the
     * type.
     */
    public final String LEARN_TABLE = "learn";

    /**
     * Version 1 is passed to SQLiteOpenHelper, but the queries here do not go through
     * getReadableDatabase or getWritableDatabase, so the version never triggers onCreate or
     * onUpgrade for them.
     */
    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * An already open connection is kept and the method returns early; otherwise openDatabase is
     * called without the create flag, so it fails if the file does not exist.
     */
    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the shared connection; openDatabase opens a new one for the next query.
     */
    public void closeDatabase(){
        if(mDatabase != null)
            mDatabase.close();
    }

    /**
     * Returns the rows of one type, ordered by id. An unknown type gives an empty list, because
     * moveToFirst on an empty cursor leaves it after the last row and the loop never runs.
     */
    public ArrayList<Word> getListOfWords(String type){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        String[] args = {type};
        // A null projection returns every column, which is why the loop reads them by position.
        Cursor cursor = mDatabase.query(LEARN_TABLE, null,
                "type=?" ,
                args, null, null,"id");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            // Any value other than 1 in column 4 counts as not a favourite.
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);

            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    public ArrayList<Word> getConversations(){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        // BETWEEN includes both ends, so ids 25 and 100 are returned too; the cursor starts before
        // the first row, so moveToNext reaches each row once.
        Cursor cursor = mDatabase.rawQuery("select * from learn where id between 25 and 100 order by english", null);
        while (cursor.moveToNext()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * favourite is compared with the text "1", the same value add_favourite writes.
     */
    public ArrayList<Word> getFavouriteList(){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        String[] args = {"1"};
        Cursor cursor = mDatabase.query(LEARN_TABLE, null,
                "favourite=?" ,
                args, null, null,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    /**
     * Marks one row as a favourite; an id with no row updates nothing. The connection stays open
     * after the update.
     */
    public void add_favourite(int id){
        openDatabase();
        ContentValues itemValues = new ContentValues();
        itemValues.put("favourite", "1");
        String favWhereClause = "id =? ";
        String[] favWhereArgs = {String.valueOf(id) };
        mDatabase.update(LEARN_TABLE, itemValues, favWhereClause, favWhereArgs);
    }

    /**
     * The same update as add_favourite, but writing "0"; for a row that is not a favourite the
     * value does not change.
     */
    public void remove_favourite(int id){
        openDatabase();
        ContentValues itemValues = new ContentValues();
        itemValues.put("favourite", "0");
        String favWhereClause = "id =? ";
        String[] favWhereArgs = {String.valueOf(id) };
        mDatabase.update(LEARN_TABLE, itemValues, favWhereClause, favWhereArgs);
    }

    /**
     * Looks the row up by id and reads column 4 of the first match; no row gives false. The
     * connection is left open.
     */
    public boolean isFavourite(int id){
        openDatabase();
        boolean fav = false;
        String[] args = {String.valueOf(id)};
        Cursor cursor = mDatabase.query(LEARN_TABLE, null,
                "id=?" ,
                args, null, null,null);
        if (cursor.getCount() == 0){
            cursor.close();
            return false;
        }
        cursor.moveToNext();
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            if (indexFavourite){
                fav = true;
            }
        cursor.close();
        return fav;
    }

    /**
     * Level one covers six types; with isIgnoreMissingSound set, rows whose sound is "no_sound"
     * are dropped. No ORDER BY is given, so rows come back in whatever order SQLite returns.
     */
    public ArrayList<Word> getLevelOneList(boolean isIgnoreMissingSound){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        Cursor cursor;

        if (isIgnoreMissingSound) {
            // The seven arguments fill the six IN placeholders in order and then the sound
            // placeholder, so adding a type also needs another ?. In SQL a NULL sound also fails
            // the != test and is left out.
            String[] args = {"greeting", "family", "numbers", "animals", "conjugation", "colours", "no_sound"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?, ?) AND sound != ?",
                    args, null, null, null);
        }else {
            String[] args = {"greeting", "family", "numbers", "animals", "conjugation", "colours"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?, ?)",
                    args, null, null, null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);

            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    /**
     * Five types, one of them the literal type value "all", not a wildcard; the sound filter works
     * as in level one, with "no_sound" as the sixth argument.
     */
    public ArrayList<Word> getLevelTwoList(boolean isIgnoreMissingSound){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        Cursor cursor;
        if (isIgnoreMissingSound) {
            String[] args = {"all", "food_drinks", "fashion", "fruits_nuts", "dating", "no_sound"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    args, null, null, null);

        }else {
            String[] args = {"all","food_drinks", "fashion", "fruits_nuts", "dating"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?)" ,
                    args, null, null,null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Has the same shape as level two with its own five types: six arguments when the sound filter
     * is on, matching five IN placeholders plus the sound placeholder.
     */
    public ArrayList<Word> getLevelThreeList(boolean isIgnoreMissingSound){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        Cursor cursor;
        if (isIgnoreMissingSound) {
            String[] args = {"human_anatomy", "shopping", "time_date", "transport", "cooking", "no_sound"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    args, null, null, null);

        }else {
            String[] args = {"human_anatomy", "shopping", "time_date", "transport", "cooking"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?)",
                    args, null, null, null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Level four's five types; when isIgnoreMissingSound is false, rows marked "no_sound" are kept
     * as well.
     */
    public ArrayList<Word> getLevelFourList(boolean isIgnoreMissingSound){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        Cursor cursor;

        if (isIgnoreMissingSound) {
            String[] args = {"subjects", "hobbies", "directions", "places", "emergency", "no_sound"};

            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?) AND sound != ?",
                    args, null, null, null);
        }
        else {
            String[] args = {"subjects", "hobbies", "directions", "places", "emergency"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?)" ,
                    args, null, null,null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }




    /**
     * Level five's five types, filtered and read the same way as the other level lists.
     */
    public ArrayList<Word> getLevelFiveList(boolean isIgnoreMissingSound){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        Cursor cursor;
        if (isIgnoreMissingSound) {
            String[] args = {"professions", "housing", "electronics", "well_being", "tourism", "no_sound"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                "type IN (?, ?, ?, ?, ?) AND sound != ?" ,
                args, null, null,null);
        }else {
            String[] args = {"professions", "housing", "electronics", "well_being", "tourism"};
            cursor = mDatabase.query(LEARN_TABLE, null,
                    "type IN (?, ?, ?, ?, ?)" ,
                    args, null, null,null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Matches the search text anywhere in the english column by wrapping it in %; SQLite's LIKE
     * ignores ASCII case by default, and a % or _ in the search text acts as a wildcard.
     */
    public ArrayList<Word> getSearchList(String searchItem){
        ArrayList<Word> list = new ArrayList<>();
        Word word;
        openDatabase();
        String[] args = {"%" + searchItem + "%"};
        Cursor cursor = mDatabase.query(LEARN_TABLE, null,
                "english LIKE ?",
                args, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int indexId = cursor.getInt(0);
            String indexBin = cursor.getString(1);
            String indexEng = cursor.getString(2);
            String indexSound = cursor.getString(3);
            Boolean indexFavourite = (cursor.getInt(4) == 1);
            String indexType = cursor.getString(5);
            word = new Word(indexId, indexBin, indexEng, indexSound, indexFavourite, indexType);
            list.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }
}
