package com.youdao.audio.wav;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the PCM samples of a RIFF/WAVE file. openFile parses the header up to the start of the
 * "data" chunk; readData then returns sample bytes only, never header bytes.
 */
public class WavFileReader {
    private DataInputStream mStream;
    private long mDataRemaining;

    public void openFile(String filePath) throws IOException {
        // Reopening closes the previous file first, so one reader never holds two handles.
        if (mStream != null) {
            closeFile();
        }
        DataInputStream stream = new DataInputStream(new BufferedInputStream(new FileInputStream(filePath)));
        try {
            if (!"RIFF".equals(readTag(stream))) {
                throw new IOException("not a RIFF file: " + filePath);
            }
            // Read only to move past it; a wrong RIFF size does not stop the file from being read.
            readIntLE(stream); // RIFF chunk size
            if (!"WAVE".equals(readTag(stream))) {
                throw new IOException("not a WAVE file: " + filePath);
            }
            // Chunks before "data" ("fmt ", "LIST", ...) are skipped; sizes are padded to even
            // lengths. The player is set up from its own config, so the format is not read.
            while (true) {
                String tag = readTag(stream);
                // The mask reads the size as unsigned, so 0xFFFFFFFE becomes 4294967294, not -2.
                long size = readIntLE(stream) & 0xffffffffL;
                if ("data".equals(tag)) {
                    mDataRemaining = size;
                    break;
                } else {
                    // Odd sizes carry one pad byte: a 3-byte chunk skips 4.
                    skipFully(stream, size + (size & 1));
                }
            }
        } catch (IOException e) {
            // A bad header closes the stream here so the file handle is not left open; mStream
            // keeps its null.
            stream.close();
            throw e;
        }
        // Assigned only after the header parsed, so readData never reads from a half-parsed
        // stream.
        mStream = stream;
    }

    /**
     * @return bytes read, or -1 at the end of the data chunk, when no file is open or on error
     */
    public int readData(byte[] buffer, int offset, int count) {
        if (mStream == null || mDataRemaining <= 0) {
            return -1;
        }
        try {
            // Capped at the bytes left in the data chunk, so chunks after it are never returned as
            // samples.
            int toRead = (int) Math.min(count, mDataRemaining);
            int read = mStream.read(buffer, offset, toRead);
            // read may return fewer bytes than asked, or -1 at the end of the file; -1 is not
            // subtracted.
            if (read > 0) {
                mDataRemaining -= read;
            }
            return read;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void closeFile() throws IOException {
        if (mStream != null) {
            try {
                mStream.close();
            } finally {
                // In finally so the reader counts as closed even when close throws.
                mStream = null;
            }
        }
    }

    private static String readTag(DataInputStream stream) throws IOException {
        byte[] tag = new byte[4];
        stream.readFully(tag);
        return new String(tag, "US-ASCII");
    }

    private static int readIntLE(DataInputStream stream) throws IOException {
        // DataInputStream reads big-endian, WAV stores little-endian: bytes 10 00 00 00 give 16.
        return Integer.reverseBytes(stream.readInt());
    }

    private static void skipFully(DataInputStream stream, long count) throws IOException {
        while (count > 0) {
            long skipped = stream.skip(count);
            // skip can return 0 at the end of the file; without this check the loop would never
            // end.
            if (skipped <= 0) {
                throw new IOException("unexpected end of file");
            }
            count -= skipped;
        }
    }
}
