// Stand-in for the PPS kit EncryptionField: holds a stored value (kept in plain form here).
package com.huawei.openalliance.ad.ppskit.db.bean;

public class EncryptionField<T> {
    public T value;

    public EncryptionField(T value) {
        this.value = value;
    }

    /** Returns the value stored under the given key. */
    public T 鬚鬚鷙貜籲(byte[] key) {
        return value;
    }
}
