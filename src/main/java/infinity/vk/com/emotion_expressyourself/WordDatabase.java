/*
 * Opens an SQLite database through SQLiteOpenHelper and serves a single table of words. On first
 * creation, onCreate builds the table and inserts 25 rows with Word_ID "1" to "25". getAll returns
 * a cursor over every row, and getWord returns one row's columns as a list of strings. The
 * constructor opens the writable database at once and stores it in a static field that both query
 * methods use, so queries run on the connection from the most recently built helper.
 */
package infinity.vk.com.emotion_expressyourself;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WordDatabase extends SQLiteOpenHelper {
    static private final String DATABASE_NAME = "Obscure_Sorrows_DB";
    /**
     * The stored version is compared with this value; a higher value makes SQLiteOpenHelper call
     * onUpgrade.
     */
    static private final int DATABASE_VERSION = 1;
    /**
     * Static, so it is shared by every instance and replaced each time the constructor runs.
     */
    static private SQLiteDatabase sqliteDatabase;
    /**
     * Scratch holder for onCreate's inserts; each row gets a fresh instance first so no column
     * carries over from the row before.
     */
    ContentValues values=new ContentValues();

    public WordDatabase(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
        // getWritableDatabase runs onCreate when the database does not exist yet, so the table and
        // rows are there before any query. It throws if the database cannot be opened, and that
        // failure surfaces from this constructor.
        sqliteDatabase=this.getWritableDatabase();
    }

    /**
     * The caller owns the returned cursor and must close it; MainActivity hands it to an adapter
     * and releases it in onDestroy.
     */
    public Cursor getAll(){
        String query="SELECT * FROM Sorrows_Description";
        return sqliteDatabase.rawQuery(query,null);
    }

    /**
     * Matching is on the Word_ID text, so "7" matches but "07" does not. Each matching row appends
     * _id, Word_ID, Word_Title and Word_Description in that order, so one match gives a list of
     * four and no match gives an empty list. A null id becomes the text "null" through
     * String.valueOf and matches nothing.
     */
    public List<String> getWord(String Word_Id){
        List<String> words=new ArrayList<String>();
        String query="SELECT _id,Word_ID,Word_Title,Word_Description FROM Sorrows_Description WHERE Word_ID=?" ;
        // Passing the id as a bound argument keeps quotes or other characters in it from changing
        // the SQL.
        Cursor cursor=sqliteDatabase.rawQuery(query,new String[]{String.valueOf(Word_Id)});
        if (cursor.moveToFirst()){
            do {
                words.add(cursor.getString(0));
                words.add(cursor.getString(1));
                words.add(cursor.getString(2));
                words.add(cursor.getString(3));
            }while (cursor.moveToNext());
        }
        // The strings are already copied into the list, so the cursor is closed before returning.
        cursor.close();
        return words;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrementing key, so in a fresh table the inserts below get _id 1 to 25 in
        // the same order as Word_ID.
        String sql="CREATE TABLE Sorrows_Description ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                "Word_ID  TEXT,"+
                "Word_Title  TEXT,"+
                "Word_Description   TEXT"+");";
        db.execSQL(sql);
        values=new ContentValues();
        // Every row repeats the same three puts and an insert. Word_IDs must stay a gapless run
        // starting at 1, because MainActivity steps through them by number and clamps at 1 and 25.
        values.put("Word_ID","1");
        values.put("Word_Title","Sonder");
        values.put("Word_Description","The realization that each random passerby is living a life as vivid and complex as your own\u2014populated with their own ambitions, friends, routines, worries and inherited craziness");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","2");
        values.put("Word_Title","Opia");
        values.put("Word_Description","The ambiguous intensity of looking someone in the eye, which can feel simultaneously invasive and vulnerable");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","3");
        values.put("Word_Title","Monachopsis");
        values.put("Word_Description","The subtle but persistent feeling of being out of place");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","4");
        values.put("Word_Title","Enouement");
        values.put("Word_Description","The bittersweetness of having arrived here in the future,seeing how things turn out but not being able to tell your past self");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","5");
        values.put("Word_Title","Vellichor");
        values.put("Word_Description","The strange wistfulness of used bookshops");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","6");
        values.put("Word_Title","Rubatosis");
        values.put("Word_Description","The unsettling awareness of your own hearbeat");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","7");
        values.put("Word_Title","Kenopsia");
        values.put("Word_Description","The eerie, forlorn atmosphere of a place that\u2019s usually bustling with people but is now abandoned and quiet");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","8");
        values.put("Word_Title","Mauerbauertraurigkeit");
        values.put("Word_Description","The inexplicable urge to push people away, even close friends who you really like");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","9");
        values.put("Word_Title","Jouska");
        values.put("Word_Description","A hypothetical conversation that you compulsively play out in your head");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","10");
        values.put("Word_Title","Chrysalism");
        values.put("Word_Description","The amniotic tranquility of being indoors during a thunderstorm");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","11");
        // This title text also appears at Word_ID 25; rows are told apart by Word_ID, never by
        // title.
        values.put("Word_Title","Vem\u00f6dalen");
        values.put("Word_Description","The frustration of photographing something amazing when thousands of identical photos already exist");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","12");
        values.put("Word_Title","Anecdoche");
        values.put("Word_Description","A conversation in which everyone is talking but nobody is listening");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","13");
        values.put("Word_Title","Elliipsism");
        values.put("Word_Description","A sadness that you' ll never be able to know how history will turn out");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","14");
        values.put("Word_Title","Kuebiko");
        values.put("Word_Description","A State of exhaustion inspired by acts of senseless violence");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","15");
        values.put("Word_Title","Lachesism");
        values.put("Word_Description","The desire to be struck by disaster - to survive a plane crash , or to lose everything in a fire");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","16");
        values.put("Word_Title","Exulansis");
        values.put("Word_Description","The tendency to give up trying to talk about an experience because people are unable to relate to it");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","17");
        values.put("Word_Title","Adronitis");
        values.put("Word_Description","Frustration with how long it takes to get to know someone");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","18");
        values.put("Word_Title","R\u00fcckkehrunruhe");
        values.put("Word_Description","The feeling of returning home after an immersive trip only to find it fading rapidly from your awareness\u2014to the extent you have to keep reminding yourself that it happened at all, even though it felt so vivid just days ago");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","19");
        values.put("Word_Title","Nodus Tollens");
        values.put("Word_Description","The realization that the plot of your life doesn't make sense to you anymore");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","20");
        values.put("Word_Title","Onism");
        values.put("Word_Description","The frustration of being stuck in just one body that inhabits only one place at a time");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","21");
        values.put("Word_Title","Liberosis");
        values.put("Word_Description","The desire to care less about things");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","22");
        values.put("Word_Title","Altschmerz");
        values.put("Word_Description","Weariness with the same old issues that you've always had - the same boring flaws and anxieties that you've been gnawing on for years");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","23");
        values.put("Word_Title","Occhiolism");
        values.put("Word_Description","The awareness of the smallness of your perspective");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","24");
        values.put("Word_Title","Wytai");
        values.put("Word_Description","A feature of modern society that suddenly strikes you as absurd and grotesque");
        db.insert("Sorrows_Description",null,values);
        values=new ContentValues();
        values.put("Word_ID","25");
        values.put("Word_Title","Vem\u00f6dalen");
        values.put("Word_Description","The fear that everything has been done");
        // This is the 25th and last insert, and MainActivity's upper bound of 25 has to match this
        // count.
        db.insert("Sorrows_Description",null,values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs a warning; the table and its rows are left as they are, and onCreate does not
        // run again.
        Log.w(getClass().getName(),"Obscure_Sorrows_DB database upgrade to version "+newVersion+" old data lost");
    }
}
