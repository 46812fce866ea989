/*
 * Declares the database operations for text translation favourites stored in
 * text_trans_collect_table, keyed by collect_id and linked to a history_id. Inserts replace a
 * conflicting row and return the row id. Rows can be deleted by bean, by collect_id, by history_id
 * or all at once. Reads return rows ordered by descending collect_id, either all rows, the latest
 * ten, or a 1-based page of ten where page n skips (n-1)*10 rows. Lookups by collectId or
 * historyId return a list, which is empty when nothing matches.
 */
package com.raltevo.simple.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.raltevo.simple.database.bean.TextTransCollectBean;

import java.util.List;

/**
 * 文字翻译收藏相关的数据库操作
 */
@Dao
public interface TextTransCollectDao {
    /**
     * 插入收藏
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TextTransCollectBean collectBean);

    /**
     * 删除收藏
     */
    @Delete
    void delete(TextTransCollectBean collectBean);

    /**
     * 通过collectId删除收藏
     */
    @Query("DELETE FROM text_trans_collect_table where collect_id = :collectId")
    void deleteByCollectId(long collectId);

    /**
     * 通过historyId删除收藏
     */
    @Query("DELETE FROM text_trans_collect_table where history_id = :historyId")
    void deleteByHistoryId(long historyId);

    /**
     * 清空所有收藏
     */
    @Query("DELETE FROM text_trans_collect_table")
    void clear();

    /**
     * Returns the number of favourite rows in the table, or 0 when it is empty.
     */
    @Query("SELECT COUNT(*) FROM text_trans_collect_table")
    int count();

    /**
     * 查询所有
     */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC")
    List<TextTransCollectBean> getAll();

    /**
     * 查询最近十项收藏
     */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10")
    List<TextTransCollectBean> getRecentTenCollect();

    /**
     * 通过collectId来查询
     */
    @Query("SELECT * FROM text_trans_collect_table WHERE collect_id = :collectId")
    List<TextTransCollectBean> getCollectByCollectId(long collectId);

    /**
     * 通过historyId来查询
     */
    @Query("SELECT * FROM text_trans_collect_table WHERE history_id = :historyId")
    List<TextTransCollectBean> getCollectByHistoryId(long historyId);

    /**
     * 分页查询, page从1开始查
     */

    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10 OFFSET (:page-1)*10")
    List<TextTransCollectBean> getCollectByPage(int page);
}
