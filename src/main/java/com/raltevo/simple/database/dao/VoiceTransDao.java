/*
 * Declares the Room queries, inserts and deletes on voice_trans_table, and Room supplies their
 * implementation.
 */
package com.raltevo.simple.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.raltevo.simple.database.bean.VoiceTransBean;

import java.util.List;

@Dao
public interface VoiceTransDao {
    @Query("SELECT * FROM voice_trans_table")
    List<VoiceTransBean> getAll();

    @Query("SELECT * FROM voice_trans_table WHERE id IN (:voiceIds)")
    List<VoiceTransBean> loadAllByIds(int[] voiceIds);

    /**
     * Both arguments are LIKE patterns, so callers add any wildcards themselves. Only the first
     * match is returned, or null when nothing matches.
     */
    @Query("SELECT * FROM voice_trans_table WHERE src_content LIKE :first AND dst_content LIKE :last LIMIT 1")
    VoiceTransBean findByName(String first, String last);

    /**
     * Rows sharing a key are replaced. The array holds one row id per bean, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(VoiceTransBean... expert);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VoiceTransBean expert);

    @Delete
    void delete(VoiceTransBean user);

    /**
     * Returns the number of rows removed, which is 0 when no row has that id.
     */
    @Query("DELETE FROM voice_trans_table where id = :id")
    int deleteId(long id);

    @Query("DELETE FROM voice_trans_table")
    void delete();
}
