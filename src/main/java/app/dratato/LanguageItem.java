/*
 * Language row data whose id and langName become VideosActivity extras in ClickAction mode 2.
 */
package app.dratato;

public final class LanguageItem {
    public String id;
    public String langName;
    public String code;
}
