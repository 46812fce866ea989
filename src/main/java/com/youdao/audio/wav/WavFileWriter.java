package com.youdao.audio.wav;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Writes 16/8-bit PCM into a canonical 44-byte-header WAV file. The header is written with zero
 * sizes on open and patched with the real sizes on close.
 */
public class WavFileWriter {
    private static final int HEADER_SIZE = 44;

    private String mFilePath;
    private OutputStream mStream;
    private int mDataBytes = 0;

    public void openFile(String filePath, int sampleRateInHz, int channels, int bitsPerSample) throws IOException {
        // A writer reopened without close drops the old stream first.
        if (mStream != null) {
            // Closing patches the old file's header before the new file starts.
            closeFile();
        }
        mFilePath = filePath;
        mDataBytes = 0;
        mStream = new BufferedOutputStream(new FileOutputStream(filePath));
        // Sizes are written as 0 here; closeFile fills them in.
        mStream.write(header(sampleRateInHz, channels, bitsPerSample, 0));
    }

    /**
     * Appends PCM data; false when the file is not open or the write fails.
     */
    public boolean writeData(byte[] buffer, int offset, int count) {
        if (mStream == null) {
            return false;
        }
        try {
            mStream.write(buffer, offset, count);
            // Counted only after a successful write, so the patched sizes match the bytes written.
            mDataBytes += count;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public OutputStream getStream() {
        return mStream;
    }

    public int getDataBytes() {
        return mDataBytes;
    }

    /**
     * This value, not the bytes written, is what closeFile puts into the header.
     */
    public void setDataBytes(int dataBytes) {
        mDataBytes = dataBytes;
    }

    /**
     * Flushes and closes the file, then writes the RIFF and data chunk sizes into the header.
     */
    public void closeFile() throws IOException {
        if (mStream == null) {
            return;
        }
        try {
            // Flush in try and close in finally, so the stream is released even if flush fails;
            // the header is then left unpatched.
            mStream.flush();
        } finally {
            mStream.close();
            mStream = null;
        }
        // Patched after close so buffered bytes are already on disk; "rw" opens without
        // truncating.
        RandomAccessFile file = new RandomAccessFile(mFilePath, "rw");
        try {
            file.seek(4);
            // The RIFF size counts everything after its own 8 bytes: 32000 data bytes give 32036.
            file.write(intToBytes(mDataBytes + HEADER_SIZE - 8));
            file.seek(40);
            file.write(intToBytes(mDataBytes));
        } finally {
            file.close();
        }
    }

    private static byte[] header(int sampleRate, int channels, int bitsPerSample, int dataSize) {
        // For example 16000 Hz, mono, 16-bit: byteRate 32000 and blockAlign 2.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] header = new byte[HEADER_SIZE];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, dataSize + HEADER_SIZE - 8);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        // The fmt chunk body of plain PCM is 16 bytes.
        putInt(header, 16, 16);
        putShort(header, 20, 1); // PCM
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, dataSize);
        return header;
    }

    private static void putAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] target, int offset, int value) {
        System.arraycopy(intToBytes(value), 0, target, offset, 4);
    }

    private static void putShort(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
    }

    /**
     * Little-endian: 0x12345678 becomes 78 56 34 12.
     */
    private static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value & 0xff),
                (byte) ((value >> 8) & 0xff),
                (byte) ((value >> 16) & 0xff),
                (byte) ((value >> 24) & 0xff)};
    }
}
