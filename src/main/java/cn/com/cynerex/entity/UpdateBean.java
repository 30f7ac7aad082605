/*
 * Describes the newest app version with read-only fields: its version and name, where to download
 * it, its size, its release note, and whether the update is forced.
 */
package cn.com.cynerex.entity;

/**
 * The newest app version; fileSize is in bytes.
 */
public class UpdateBean {
    private String version;
    private String name;
    private String filePath;
    private long fileSize;
    private String releaseNote;
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    /**
     * True when the server marks this version as a forced update.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
