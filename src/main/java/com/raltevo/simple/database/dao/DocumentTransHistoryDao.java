package com.raltevo.simple.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.raltevo.simple.database.bean.DocumentTransHistoryBean;

import java.util.List;

/**
 * 文档翻译历史记录Dao
 */
@Dao
public interface DocumentTransHistoryDao {

    /**
     * 插入文档翻译历史记录
     * @param documentTransHistoryBean 文档翻译历史记录
     * @return 历史记录的id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DocumentTransHistoryBean documentTransHistoryBean);

    /**
     * 删除文档翻译历史记录
     * @param documentTransHistoryBean 文档翻译历史记录
     */
    @Delete
    void delete(DocumentTransHistoryBean documentTransHistoryBean);

    /**
     * 删除所有文档翻译历史记录
     */

    @Query("DELETE FROM document_trans_history_table")
    void clear();

    /**
     * 获取文档翻译历史记录的数量
     */
    @Query("SELECT COUNT(*) FROM document_trans_history_table")
    int count();

    /**
     * 获取所有文档翻译历史记录
     */
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC")
    List<DocumentTransHistoryBean> getAll();

    /**
     * 获取最近的十项文档翻译历史记录
     */
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10")
    List<DocumentTransHistoryBean> getRecentTenHistory();

    /**
     * 分页查询, page从1开始查
     */
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10 OFFSET (:page-1)*10")
    List<DocumentTransHistoryBean> getHistoryByPage(int page);
}
