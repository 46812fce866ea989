/*
 * Declares the Room DAO for text_trans_history_table, in the same shape as the collect DAO. Insert
 * replaces on conflict and returns the row id, and deletes go by entity, by history id or clear
 * the whole table. Reads return rows newest history id first: all of them, the latest 10, or a
 * 10-row page.
 */
package com.raltevo.simple.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.raltevo.simple.database.bean.TextTransHistoryBean;

import java.util.List;

@Dao
public interface TextTransHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TextTransHistoryBean textTransHistoryBean);

    @Delete
    void delete(TextTransHistoryBean textTransHistoryBean);

    @Query("DELETE FROM text_trans_history_table")
    void clear();

    @Query("DELETE FROM text_trans_history_table where history_id = :historyId")
    void deleteByHistoryId(long historyId);

    /**
     * Pages start at 1: page 1 gives offset 0 and page 2 gives offset 10.
     */
    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10 OFFSET (:page-1)*10")
    List<TextTransHistoryBean> getHistoryByPage(int page);

    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10")
    List<TextTransHistoryBean> getRecentTenHistory();

    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC")
    List<TextTransHistoryBean> getAll();

    @Query("SELECT COUNT(*) FROM text_trans_history_table")
    int count();

    @Query("SELECT * FROM text_trans_history_table WHERE history_id = :historyId")
    List<TextTransHistoryBean> getHistoryByHistoryId(long historyId);
}
