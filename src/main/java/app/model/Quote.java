package app.model;

/**
 * One row of the "contents" table, in its column order: id, content, category id, favorite flag
 * (1 for a favorite, 0 otherwise).
 */
public class Quote {
    public int id;
    public String content;
    public int categoryId;
    /**
     * Raw INTEGER column value; getQuotes(-1) matches only rows where this equals 1.
     */
    public int favorite;

    public Quote(int id, String content, int categoryId, int favorite) {
        this.id = id;
        this.content = content;
        this.categoryId = categoryId;
        this.favorite = favorite;
    }
}
