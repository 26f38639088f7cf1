package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.MainQuote;
import app.model.Quote;

/**
 * The app's database: "categories" (id, title, content) for the main list, whose first row is
 * the pictures entry, and "contents" (id, content, category_id, favorite) with the quotes, in the
 * column order Quote's constructor reads. Both are seeded when the database is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Row i is inserted with id i + 1, so "Pictures" gets id 1 and is the main list's row 0. Each
     * pair is title, then content.
     */
    private static final String[][] CATEGORIES = {
            {"Pictures", "Pictures"},
            {"Missing You", "Quotes for missing someone"},
            {"Love", "Quotes about love"},
            {"Friendship", "Quotes about friends"},
    };

    // Quotes of each category after the pictures entry, in category order.
    private static final String[][] QUOTES = {
            {"The distance is only in miles; you are in every thought I have.",
                    "Every quiet moment turns into a moment of missing you.",
                    "I count the days until I hear your laugh again."},
            {"Love is the small kindness repeated every day.",
                    "With you, home is a person and not a place.",
                    "My favourite place is anywhere beside you."},
            {"A friend is the one who stays when the room empties.",
                    "Good friends make the long roads short.",
                    "True friendship needs no words to be understood."},
    };

    public DatabaseHelper(Context context) {
        super(context, "quotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY, title TEXT, content TEXT)");
        // favorite defaults to 0, so the seeded quotes start as non-favorites without naming the
        // column.
        db.execSQL("CREATE TABLE contents (id INTEGER PRIMARY KEY, content TEXT,"
                + " category_id INTEGER, favorite INTEGER NOT NULL DEFAULT 0)");
        for (int i = 0; i < CATEGORIES.length; i++) {
            ContentValues category = new ContentValues();
            // Explicit ids keep a category's id equal to its list row + 1. For example, "Love" at
            // index 2 gets id 3.
            category.put("id", i + 1);
            category.put("title", CATEGORIES[i][0]);
            category.put("content", CATEGORIES[i][1]);
            db.insert("categories", null, category);
            if (i == 0) {
                continue; // the pictures entry has no quotes
            }
            // QUOTES is one behind CATEGORIES because the pictures entry has none, so "Love" (i =
            // 2) reads QUOTES[1]. Every category after the first needs a QUOTES row, or this index
            // runs past the end.
            for (int j = 0; j < QUOTES[i - 1].length; j++) {
                ContentValues quote = new ContentValues();
                quote.put("content", QUOTES[i - 1][j]);
                quote.put("category_id", i + 1);
                db.insert("contents", null, quote);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<MainQuote> getCategories() {
        ArrayList<MainQuote> categories = new ArrayList<>();
        // Null columns selects id, title, content in table order, which the indices below rely on.
        // Ordering by id keeps the list rows in seed order.
        Cursor c = getReadableDatabase().query("categories", null, null, null, null, null, "id");
        while (c.moveToNext()) {
            categories.add(new MainQuote(c.getInt(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return categories;
    }

    /**
     * The quotes of one category, or the favorite quotes when categoryId is -1.
     */
    public ArrayList<Quote> getQuotes(int categoryId) {
        ArrayList<Quote> quotes = new ArrayList<>();
        // -1 cannot clash with a real category, since seeded ids start at 1.
        boolean favorites = categoryId == -1;
        // Column indices 0 to 3 follow the contents table order. No match gives an empty list.
        Cursor c = getReadableDatabase().query("contents", null, favorites ? "favorite = ?" : "category_id = ?",
                new String[]{favorites ? "1" : String.valueOf(categoryId)}, null, null, "id");
        while (c.moveToNext()) {
            quotes.add(new Quote(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3)));
        }
        c.close();
        return quotes;
    }
}
