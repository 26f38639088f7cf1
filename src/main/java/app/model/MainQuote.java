package app.model;

/**
 * One row of the "categories" table: id, title, and the content shown in the main list.
 */
public class MainQuote {
    /**
     * id is the categories row id, assigned from 1 upward in seed order.
     */
    public int id;
    public String title;
    public String content;

    /**
     * Argument order matches the columns read by getCategories.
     */
    public MainQuote(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }
}
