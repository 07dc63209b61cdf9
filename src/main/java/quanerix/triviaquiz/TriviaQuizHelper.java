/*
 * Stores multiple-choice quiz questions in one SQLite table and reads them back as TriviaQuestion
 * objects. allQuestion builds a fixed list of twenty questions and passes it to addAllQuestions,
 * which inserts every row inside one transaction. getAllOfTheQuestions queries every row and
 * rebuilds the objects in cursor order. Both paths close the database when they finish. A schema
 * version change drops and recreates the table, so stored rows are discarded.
 */
package quanerix.triviaquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

class TriviaQuizHelper extends SQLiteOpenHelper {

    /**
     * Primary key column, never put on insert, so SQLite assigns it; getAllOfTheQuestions reads it
     * back as the question id.
     */
    private static final String UID = "_UID";
    private Context context;

    private static final String TABLE_NAME = "TQ";
    private static final String QUESTION = "QUESTION";
    private static final String OPTA = "OPTA";
    private static final String OPTB = "OPTB";
    private static final String OPTC = "OPTC";
    private static final String OPTD = "OPTD";
    private static final String ANSWER = "ANSWER";

    /**
     * Concatenates to "CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT  , QUESTION
     * VARCHAR(255), ..., ANSWER VARCHAR(255));", with every option and the answer stored as text.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ( "
                    + UID +" INTEGER PRIMARY KEY AUTOINCREMENT " + " , "
                    + QUESTION + " VARCHAR(255), "
                    + OPTA + " VARCHAR(255), "
                    + OPTB + " VARCHAR(255), "
                    + OPTC + " VARCHAR(255), "
                    + OPTD + " VARCHAR(255), "
                    + ANSWER + " VARCHAR(255));";

    /**
     * When a device holds a database at a lower version, opening it runs onUpgrade, which wipes
     * the table.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "QuizMTK.db";
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;



    /**
     * Nothing is opened here; onCreate or onUpgrade run on the first getWritableDatabase call.
     */
    TriviaQuizHelper(Context context) {
        super(context, DB_NAME,null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping before recreating means the table is empty after an upgrade until allQuestion
        // inserts rows again.
        db.execSQL(DROP_TABLE);
        onCreate(db);
    }

    /**
     * Nothing checks for existing rows, so each call appends all twenty questions again under new
     * ids, and a second call leaves duplicates.
     */
    void allQuestion() {

        ArrayList<TriviaQuestion> allQuestions = new ArrayList<>();

        // Arguments are question, options A to D, then the answer, which repeats one option's text
        // verbatim; for example, "Hasil bagi dari 225 : 25 ?" has answer "9", the same string as
        // option A.
        allQuestions.add(new TriviaQuestion("Siang itu sampah BERSERAKAN di halaman sekolah. Sinonim huruf kapital di dalam kalimat tersebut yaitu …",
                "Beterbangan",
                "Mengonggok",
                "Berhamburan",
                "Bertebaran",
                "Berhamburan"));
        allQuestions.add(new TriviaQuestion("Ali selalu mengerjakan pertanyaan yang MUDAH terlebih dahulu. Antonim huruf kapital di dalam kalimat tersebut adalah…",
                "Sepele",
                "Gampang",
                "Masuk",
                "Sulit",
                "Sulit"));
        allQuestions.add(new TriviaQuestion("Di alam akhirat dipercaya sebagai kehidupan yang ABADI, sedangkan dunia itu kehidupan sementara. Sinonim atau persamaan huruf kapital bawah dalam kalimat tersebut adalah…",
                "Kekal",
                "Susah",
                "Lamban",
                "Nikmat",
                "Kekal"));
        allQuestions.add(new TriviaQuestion("Hasil bagi dari 225 : 25 ?",
                "9",
                "11",
                "8",
                "7",
                "9"));
        allQuestions.add(new TriviaQuestion("Hasil dari (8 x 9) + 6 ?",
                "77",
                "75",
                "72",
                "78",
                "78"));
        allQuestions.add(new TriviaQuestion("Kerangka adalah bagian tubuh manusia yang tersusun dari ....",
                "Tulang",
                "Rambut",
                "Daging",
                "Kulit",
                "Tulang"));
        allQuestions.add(new TriviaQuestion("Tulang belakang yang membengkok ke depan dinamakan ....",
                "Parangritis",
                "Skoliosis",
                "Kifosis",
                "Lordosis",
                "Lordosis"));
        allQuestions.add(new TriviaQuestion("KPK dari 27 dan 45 adalah ?",
                "135",
                "145",
                "160",
                "180",
                "135"));
        allQuestions.add(new TriviaQuestion("FPB dari 54 dan 72 adalah ?",
                "6",
                "9",
                "18",
                "27",
                "18"));
        allQuestions.add(new TriviaQuestion("Hewan pemakan tumbuhan dinamakan ....",
                "Kanibal",
                "Herbivora",
                "Omnivora",
                "Karnivora",
                "Herbivora"));
        allQuestions.add(new TriviaQuestion("Untuk membayar ketika membeli barang maka kita menggunakan ....",
                "Uang",
                "Kertas",
                "Batu",
                "Daun",
                "Uang"));
        allQuestions.add(new TriviaQuestion("Mata uang negara Indonesia adalah ....",
                "Bath",
                "Dollar",
                "Rupiah",
                "Ringgit",
                "Rupiah"));
        allQuestions.add(new TriviaQuestion("Proklamasi kemerdekaan Indonesia terjadi pada tanggal ....",
                "17 Agustus 1945",
                "14 Agustus 1945",
                "15 Agustus 1945",
                "16 Agustus 1945",
                "17 Agustus 1945"));
        allQuestions.add(new TriviaQuestion("Orang yang membacakan teks proklamasi adalah ....",
                "Ir. Soekarno",
                "Sutan Syahrir",
                "Mr. Soepomo",
                "Drs. Moh. Hatta",
                "Ir. Soekarno"));
        // The line breaks and leading spaces become part of the stored question text.
        allQuestions.add(new TriviaQuestion("Rina is 150 cm\n" +
                "    Vini is 165 cm\n" +
                "    Anisa is 170 cm\n" +
                "    Vini is ... than Rina.",
                "Taller",
                "As tallest as",
                "Tallest",
                "Tall",
                "Taller"));
        allQuestions.add(new TriviaQuestion("This book cost is fifteen thousand rupiahs.",
                "Rp. 15.000,00",
                "Rp. 25.000,00",
                "Rp. 75.000,00",
                "Rp. 50.000,00",
                "Rp. 15.000,00"));
        allQuestions.add(new TriviaQuestion("We buy stamps in the ....",
                "post office",
                "railway station",
                "hospital",
                "airport",
                "post office"));
        allQuestions.add(new TriviaQuestion("Luas segitiga 48cm persegi. jika tingginya 12cm, maka panjang alasnya ialah ... cm  ?",
                "8",
                "7",
                "9",
                "6",
                "8"));
        allQuestions.add(new TriviaQuestion("Pecahan biasa dari 2 3/8 adalah ?",
                "23/8",
                "17/8",
                "19/8",
                "20/8",
                "19/8"));
        allQuestions.add(new TriviaQuestion("I need a cup of .... for breakfast.",
                "tea",
                "bread",
                "potato",
                "rice",
                "tea"));
        addAllQuestions(allQuestions);
    }


    private void addAllQuestions(ArrayList<TriviaQuestion> allQuestions) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {

            // One ContentValues is reused: each iteration puts the same six keys, overwriting the
            // previous question's values, so every insert carries only the current question.
            ContentValues values = new ContentValues();

            for (TriviaQuestion question : allQuestions) {

                values.put(QUESTION, question.getQuestion());
                values.put(OPTA, question.getOptA());
                values.put(OPTB, question.getOptB());
                values.put(OPTC, question.getOptC());
                values.put(OPTD, question.getOptD());
                values.put(ANSWER, question.getAnswer());

                // insert returns -1 on a failed row instead of throwing, so the loop goes on and
                // the other rows are still committed.
                database.insert(TABLE_NAME, null, values);
            }

            // Only when this flag is set does endTransaction commit. If an exception leaves the
            // loop early, the inserts made so far are rolled back.
            database.setTransactionSuccessful();

        } finally {
            // Runs even on an exception, so the transaction is always ended and the connection
            // closed.
            database.endTransaction();
            database.close();
        }
    }



    List<TriviaQuestion> getAllOfTheQuestions() {

        List<TriviaQuestion> questionsList = new ArrayList<>();
        TriviaQuestion question;
        // A writable handle is needed on the first open so onCreate can create the table if it is
        // missing.
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();

        // With no selection, grouping or ordering arguments, every row comes back in the order
        // SQLite chooses. The projection order fixes the column indexes read below.
        Cursor cursor = database.query(TABLE_NAME,
                new String[]{
                        UID,
                        QUESTION,
                        OPTA,
                        OPTB,
                        OPTC,
                        OPTD,
                        ANSWER},
                null,
                null,
                null,
                null,
                null);


        // The cursor starts before the first row, so the loop visits each row once and is skipped
        // on an empty table.
        while (cursor.moveToNext()) {

            question = new TriviaQuestion();

            // Index 0 is _UID, 1 is QUESTION, and 2 to 5 are OPTA to OPTD, matching the projection
            // array; reordering that array requires changing these indexes.
            question.setId(cursor.getInt(0));
            question.setQuestion(cursor.getString(1));
            question.setOptA(cursor.getString(2));
            question.setOptB(cursor.getString(3));
            question.setOptC(cursor.getString(4));
            question.setOptD(cursor.getString(5));
            question.setAnswer(cursor.getString(6));

            questionsList.add(question);
        }

        database.setTransactionSuccessful();
        database.endTransaction();
        cursor.close();
        database.close();
        // Returns an empty list if allQuestion has not run since creation or upgrade, and repeated
        // questions if it has run more than once.
        return questionsList;
    }
}
