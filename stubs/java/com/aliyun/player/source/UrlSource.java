// Stand-in for the Aliyun player SDK (com.aliyun.player.source.UrlSource): a source given by its URL.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }

    @Override
    public String toString() { return String.valueOf(uri); }
}
