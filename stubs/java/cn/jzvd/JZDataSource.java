// Stand-in for the JiaoZi video player (cn.jzvd.JZDataSource), as the project's fork has it: one source
// (a URL string or a player-specific source object) with a title and optional extra objects.
package cn.jzvd;

public class JZDataSource {
    private final Object url;
    public String title;
    /** Extra values for the media engine; JZMediaAli reads objects[0] as the image display type. */
    public Object[] objects;

    public JZDataSource(Object url, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
    }

    public Object getCurrentUrl() {
        return url;
    }
}
