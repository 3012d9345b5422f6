/*
 * Holds one configuration record: its channel, id, name, remark, type, key, value, status, last
 * values, deletion marker, timestamps and app source, each behind a getter and setter. Strings
 * start null and ints start at 0 until set, so a 0 can mean either a stored value or a field never
 * filled.
 */
package com.dormevo.camera.palette.bean;

public final class WmUpdateBean {
    /**
     * channelName, configKey and appSource have the same names as the fields of WmUpdateRequest.
     */
    public String channelName;
    public int id;
    public String name;
    public String remark;
    public int type;
    /**
     * The key and its value are both plain strings; the code that reads them must give the value
     * any typed meaning.
     */
    public String configKey;
    public String configValue;
    public int status;
    public String lastValues;
    /**
     * Kept as an int rather than a boolean, so readers compare numbers.
     */
    public int deleted;
    /**
     * Both timestamps stay as raw strings; nothing here parses or orders them.
     */
    public String updateTime;
    public String createTime;
    public String appSource;
    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getConfigKey() {
        return this.configKey;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public final String getConfigValue() {
        return this.configValue;
    }

    public final void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getLastValues() {
        return this.lastValues;
    }

    public final void setLastValues(String lastValues) {
        this.lastValues = lastValues;
    }

    public final int getDeleted() {
        return this.deleted;
    }

    public final void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
