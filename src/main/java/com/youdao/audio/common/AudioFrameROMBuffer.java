/*
 * Disk-backed buffer of audio segments in one random-access file. addBytes appends each segment
 * after the previous one and records its end offset, and getBytes(int) reads a segment back by
 * index. getBytes() walks the segments in order with a cursor that wraps after the end. resetCache
 * reuses the file from offset 0, and releaseCache closes and deletes it.
 */
package com.youdao.audio.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class AudioFrameROMBuffer {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Same zero length as EMPTY_BYTES but a separate array, so callers compare by identity to tell
     * the end marker from an empty segment.
     */
    public static final byte[] END_BYTES = new byte[0];

    private File mAudioFrameFile;
    private RandomAccessFile mAudioFrameCache;

    // 各片段在缓存文件中的偏移量，相邻两项之差即片段长度
    private ArrayList<Integer> byteSizes = new ArrayList<>();

    /**
     * Index of the segment last returned by getBytes(); -1 means the next call starts at segment
     * 0.
     */
    private int mPos = -1;

    /**
     * 初始化 buffer。
     * @param file buffer 要构造的文件
     * @throws RuntimeException 无法构造 buffer 时抛出，
     */
    public AudioFrameROMBuffer(File file) throws RuntimeException{
        try {
            this.mAudioFrameFile = file;
            mAudioFrameCache = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("buffer 创建失败，请检查 file ");
        }
    }

    public void addBytes(byte[] buffer) {
        try {
            // With offsets [0, 100], a 50-byte segment starts at 100 and the list becomes [0, 100,
            // 150]. The first segment adds both 0 and its length.
            int start = byteSizes.size() > 0 ? byteSizes.get(byteSizes.size() - 1) : 0;

            if (byteSizes.size() > 0) {
                int last = byteSizes.get(byteSizes.size() - 1);
                byteSizes.add(last + buffer.length);
            } else {
                byteSizes.add(0);
                byteSizes.add(buffer.length);
            }
            mAudioFrameCache.seek(start);
            mAudioFrameCache.write(buffer, 0, buffer.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] getBytes() {
        // Returns segments 0, 1, 2 and so on. Once END_BYTES comes back the cursor resets, so the
        // call after that starts again at segment 0.
        byte[] bytes = getBytes(++mPos);
        if(bytes == END_BYTES){
            mPos = -1;
        }
        return bytes;
    }

    /**
     * Counts offsets, not segments: two segments give 3, and an empty buffer gives 0.
     */
    public int getSize() {
        return byteSizes.size();
    }

    public void releaseCache() {
        try {
            mAudioFrameCache.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Runs in finally, so the file is deleted even if closing fails.
            mAudioFrameFile.delete();
        }
    }

    public void resetCache() {
        // Existing file bytes are not cleared. Later writes start at offset 0 and overwrite them,
        // and bytes past the new end are never read.
        mPos = -1;
        byteSizes.clear();
        try {
            mAudioFrameCache.seek(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetPos(){
        mPos = -1;
    }

    public void setPos(int pos){
        mPos = pos;
    }

    public byte[] getBytes(final int audioIndex) {
        // With offsets [0, 100, 150], the valid indexes are 0 and 1; index 2 or more gives
        // END_BYTES. A read error also gives END_BYTES, so it ends iteration too.
        if (audioIndex >= byteSizes.size() - 1) {
            return END_BYTES;
        }

        Integer offset = byteSizes.get(audioIndex);
        Integer length = byteSizes.get(audioIndex + 1) - offset;

        byte[] bytes;

        try {
            mAudioFrameCache.seek(offset);
            bytes = new byte[length];
            mAudioFrameCache.read(bytes, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
            bytes = END_BYTES;
        }

        return bytes;
    }
}
