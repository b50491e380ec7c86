/*
 * Wraps a bundled SQLite database with verben and felder tables. On construction it deletes an
 * older file named "dictionary", then opens the app's copy or first copies it from assets. Query
 * methods map cursor rows to Stran for verbs and Felder for fields, and they sort lists with
 * KrdStranComparator or KrdFelderComparator. A full verb lookup also loads a short record for each
 * field it names, and a full field lookup loads a short record for each verb it names, so the two
 * tables refer to each other by name.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Database {
    /**
     * dbFullPath is computed from this field and the next during initialization, so their order
     * matters.
     */
    private String dbName = "verbenimsatz.db";
    private String dbFolderPath = "/data/data/com.dorvato.sepan.verbenimsatz/databases/";
    private String dbFullPath = dbFolderPath+dbName;
    private SQLiteDatabase db;
    private Context context;
    public static int lastColor = 0;
    /**
     * Static and shared by every instance; BaseActivity toggles it to add struktur, beispiel and
     * andereinfo to sucheVerbenDetailliert.
     */
    public static boolean erweiterteSuche = false;

    public Database(Context context) {
        this.context= context;

        // eski "dictionary" dosyasi varsa siliniyor
        File databaseFile = new File("/data/data/com.dorvato.sepan.verbenimsatz/databases/dictionary");
        if (databaseFile.exists()) {
            //Delete file if exists
            databaseFile.delete();
        }

        // veritabani yoksa assets'ten kopyala
        if (new File(dbFullPath).exists()){
            db = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        else{
            // On IOException the stack trace is printed and db is left unset.
            try{
                copyDataBase();
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the verbenimsatz.db asset byte for byte into the databases folder, replacing any
     * existing file, then opens it read-write; mkdirs creates the folder on first run.
     */
    public void copyDataBase() throws IOException{
        //Open local db as the input stream
        InputStream mInput = context.getAssets().open(dbName);
        //Open the empty db as the output stream

        File dbFile= new File(dbFullPath);
        if(dbFile.exists()) dbFile.delete();

        File folder = new File(dbFolderPath);
        folder.mkdirs();

        OutputStream mOutput = new FileOutputStream(dbFullPath);

        //transfer bytes from the inputfile to the outputfile
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at the end of the stream, so the loop stops on any value that is not
        // positive.
        while ((mLength = mInput.read(mBuffer)) > 0)
        {
            mOutput.write(mBuffer, 0, mLength);
        }

        //Close the streams
        mOutput.flush();
        mOutput.close();
        mInput.close();

        db = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Maps full verben rows: column 0 is the id, columns 1 to 6 are text, a Konj is built from
     * columns 7 to 12, and 13 and 14 are ints. If several rows match, only the last is kept; a
     * null or empty cursor gives null. Each listed field name must match a felder row, because the
     * result of abrufFelderKurz is dereferenced directly.
     */
    private Stran abrufVerbCursor(Cursor cursor) {
        Stran kite = null;
        if (cursor != null) {
            if (cursor.moveToFirst() == false){
                cursor.close();
            } else {
                do {
                    kite = new Stran(cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            new Konj(cursor.getString(7),cursor.getString(8),cursor.getString(9),
                                    cursor.getString(10),cursor.getString(11),cursor.getString(12)),
                            cursor.getInt(13),cursor.getInt(14));

                } while (cursor.moveToNext());
                cursor.close();

                // verbin felderlerinin isim ve gelesen degerlerini al
                for (String felderName : kite.felderListString) {

                    Log.d("ArgCih Database", "FelderName1: "+felderName);

                            Felder felder = abrufFelderKurz(felderName);

                            Log.d("ArgCih Database", "FelderName2: "+felder.name);

                            // The stub Stran carries only the field name and its read state as 1
                            // or 0, with empty text and a null Konj.
                            kite.hinzuFelder(new Stran(0,felder.name,"","","","","",null,(felder.gelesen?1:0),0));
                }
                Collections.sort(kite.felderlist, new KrdStranComparator());
            }
        }
        return kite;
    }
    public Stran abrufVerb(int id){
        Cursor cursor = db.rawQuery("select * from verben where verbid = "+id, null);

        return abrufVerbCursor(cursor);
    }
    public Stran abrufVerb(String name){
        // LIKE without wildcards matches the whole name, and SQLite compares ASCII letters
        // case-insensitively for LIKE by default.
        Cursor cursor = db.rawQuery("select * from verben where name like ?", new String[]{name});

        return abrufVerbCursor(cursor);
    }
    /**
     * Loads only id, name, gelesen and liebling, with empty text and an empty Konj; no fields are
     * resolved.
     */
    public Stran abrufVerbKurzInfo(String name){
        Stran kite = null;
        Cursor cursor = db.rawQuery("select verbid,name,gelesen,liebling from verben where name like ?", new String[]{name});
        if (cursor != null) {
            if (cursor.moveToFirst() == false){
                cursor.close();
            } else {
                do {
                    kite = new Stran(cursor.getInt(0),cursor.getString(1),
                            "","","","","",
                            new Konj("","","","","",""),
                            cursor.getInt(2),cursor.getInt(3));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return kite;
    }
    /**
     * where is appended verbatim to the select, and eingabe fills its ? placeholders in order. No
     * match gives an empty list, not null.
     */
    public List<Stran> sucheVerbenMitWhere(String where, String[] eingabe) {
        List<Stran> kslist = new ArrayList<>();
        Cursor cursor = db.rawQuery("select verbid,name,gelesen,liebling from verben " + where, eingabe);
        if (cursor != null) {
            if (cursor.moveToFirst() == false) {
                cursor.close();
            } else {
                do {
                    Stran kite = new Stran(cursor.getInt(0), cursor.getString(1),
                            "", "", "", "", "",
                            new Konj("", "", "", "", "", ""),
                            cursor.getInt(2), cursor.getInt(3));
                    kslist.add(kite);
                } while (cursor.moveToNext());
                cursor.close();

                Collections.sort(kslist, new KrdStranComparator());
            }
        }
        return kslist;
    }
    public List<Stran> sucheVerbenVomAnfang(String query) {
        // The SQL side lowercases name and turns ä, ö and ü into a, o and u. The pattern is the
        // query plus "%" passed through Func.latinLower, so it matches names that begin with the
        // query.
        String einsatz = Func.latinLower(query+"%");
        return sucheVerbenMitWhere("where replace(replace(replace(lower(name),'ä','a'), 'ö','o'), 'ü', 'u') like ?", new String[]{einsatz});
    }
    public List<Stran> sucheVerbenDetailliert(String query, boolean komplett) {
        // Wildcards on both sides make this a substring search. With komplett set, the same
        // pattern is bound four times, once per column, and a match in any column counts.
        String einsatz = Func.latinLower("%"+query+"%");
        if (komplett){
            return sucheVerbenMitWhere("where replace(replace(replace(lower(name),'ä','a'), 'ö','o'), 'ü', 'u') like ? or replace(replace(replace(lower(struktur),'ä','a'), 'ö','o'), 'ü', 'u') like ? or replace(replace(replace(lower(beispiel),'ä','a'), 'ö','o'), 'ü', 'u') like ? or replace(replace(replace(lower(andereinfo),'ä','a'), 'ö','o'), 'ü', 'u') like ?", new String[]{einsatz,einsatz,einsatz,einsatz});
        } else {
            return sucheVerbenMitWhere("where replace(replace(replace(lower(name),'ä','a'), 'ö','o'), 'ü', 'u') like ?", new String[]{einsatz});
        }
    }
    /**
     * Loads a full felder row by exact name into id, name, kurzinfo, info, verben and gelesen,
     * then resolves each name in verblistString to a short verb record. Returns null when no row
     * matches.
     */
    public Felder abrufFelder(String name){
        Felder kite = null;
        Cursor c = db.rawQuery("select * from felder where name = ?", new String[]{name});

        if (c != null) {
            if (c.moveToFirst() == false){
                c.close();
            } else {
                do {
                    kite = new Felder(c.getInt(0), c.getString(1),
                            c.getString(2),c.getString(3),c.getString(4),c.getInt(5));
                } while (c.moveToNext());
                c.close();

                //burada artik gelen verben Stran icine aktarilacak.

                for (String verbName : kite.verblistString) {
                        Stran stran = abrufVerbKurzInfo(verbName);
                        kite.hinzuVerb(stran);
                }

                Collections.sort(kite.verblist, new KrdStranComparator());
            }
        }

        return kite;
    }
    /**
     * Only name and gelesen are read, so the Felder gets empty text and its verblistString holds
     * one empty string, since "".split returns [""].
     */
    public Felder abrufFelderKurz(String name){
        Felder kite = null;
        Cursor c = db.rawQuery("select name,gelesen from felder where name like ?", new String[]{name});

        if (c != null) {
            if (c.moveToFirst() == false){
                c.close();
            } else {
                do {
                    kite = new Felder(0, c.getString(0),
                            "","","",c.getInt(1));
                } while (c.moveToNext());
                c.close();
            }
        }

        return kite;
    }
    /**
     * Lists every field with name, verben and gelesen; id is 0 and kurzinfo and info are empty, so
     * callers identify a field by name.
     */
    public List<Felder> abrufFelderListe(){
        List<Felder> felderlist = new ArrayList<>();
        Cursor c = db.rawQuery("select name,verben,gelesen from felder", null);

        if (c != null) {
            if (c.moveToFirst() == false){
                c.close();
            } else {
                do {
                    Felder felder = new Felder(0, c.getString(0),
                            "","",c.getString(1),c.getInt(2));
                    felderlist.add(felder);
                } while (c.moveToNext());
                c.close();

                Collections.sort(felderlist, new KrdFelderComparator());
            }
        }

        return felderlist;
    }

    /**
     * Sets gelesen to 1; nothing in this class sets it back.
     */
    public void verbGelesen(int id){
        db.execSQL("update verben set gelesen = 1 where verbid = "+id);
    }
    /**
     * FelderActivity passes the id from abrufFelder's full row, because list entries carry id 0.
     */
    public void felderGelesen(int id){
        db.execSQL("update felder set gelesen = 1 where felderid = "+id);
    }
    public void close(){
        db.close();
    }


}
