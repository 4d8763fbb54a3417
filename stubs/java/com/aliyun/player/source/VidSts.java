// Stand-in for the Aliyun player SDK (com.aliyun.player.source.VidSts): a VOD video id with the STS
// credentials that authorise it.
package com.aliyun.player.source;

public class VidSts {
    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String region;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getAccessKeyId() { return accessKeyId; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }

    /** The video id: JZMediaAli keys its per-source rotation cache by this string. */
    @Override
    public String toString() { return "VidSts:" + vid; }
}
