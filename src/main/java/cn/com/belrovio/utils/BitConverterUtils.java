/*
 * Converts between big-endian byte sequences and unsigned integers. It reads four bytes into a
 * long, writes the low 32 or 16 bits of a value as four or two bytes, and reads two bytes as an
 * unsigned short through DataInputStream.
 */
package cn.com.belrovio.utils;

import cn.com.belrovio.logger.JLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class BitConverterUtils {

    /**
     * buf must hold at least startIndex + 4 bytes.
     */
    public static long ToUInt32(byte[] buf, int startIndex) {
        int i = startIndex + 0;
        int v = ((buf[i++] & 0xFF) << 24) | ((buf[i++] & 0xFF) << 16)
                | ((buf[i++] & 0xFF) << 8) | (buf[i++] & 0xFF);
        // The mask undoes int sign extension: bytes FF FF FF FF give int -1 but return 4294967295.
        return v & 0xFFFFFFFFL;
    }

    //将32位数转成四字节
    public static byte[] long_2byte(long a) {
        byte[] array = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Shifting by (3 - i) * 8 puts the most significant byte first, so 0x01020304 gives
            // {1, 2, 3, 4} and bits above 32 are dropped.
            array[i] = (byte) ((a >>> (3 - i) * 8) & 0xff);
        }
        return array;
    }

    //将16位数转成二字节
    public static byte[] unsigned_short_2byte(int length) {
        byte[] array = new byte[2];
        for (int i = 0; i < 2; i++) {
            array[i] = (byte) ((length >>> (1 - i) * 8) & 0xff);
        }
        return array;
    }

    public static int byte2char(byte[] res,int start){
        int high = (int)res[start];
        int low = (int)res[++start];

        byte [] buf = new byte[2];
        buf[0] = (byte)(high &0xff);
        buf[1] = (byte)(low&0xff);
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(buf));
        int a = 0;
        try {
            // The two bytes are read high byte first, so {0x12, 0x34} yields 0x1234 = 4660.
            a = dis.readUnsignedShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
        JLog.d("AGPlaneSettingActivity", "a=" + a);
        return a;
    }
}
