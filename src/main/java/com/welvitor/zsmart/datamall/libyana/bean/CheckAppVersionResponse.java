/*
 * Holds the server's version-check answer: the newest version's title, number, release notes and
 * url, plus the two Y/N update flags. Only getters are declared, so a reader gets the values as
 * they were parsed.
 */
package com.welvitor.zsmart.datamall.libyana.bean;

/**
 * Latest app version record. needUpdate and forceUpdate are "Y" or "N".
 */
public class CheckAppVersionResponse {
    private String title;
    private String lastVersion;
    private String needUpdate;
    private String forceUpdate;
    private String releaseNotes;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getUrl() {
        return url;
    }
}
