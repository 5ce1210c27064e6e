/*
 * Builds the byte arrays sent to the device as commands, and checks values the device sends back.
 * Each command starts with a one-byte prefix, and each parameter that follows is masked to its low
 * 8 bits. Range-checked builders return an empty array when the argument is out of range, but
 * buildEncryptedCommand returns null for an empty key, so callers must handle both results. Some
 * builders read the device id from UserSession and use 12 when it is 3 and 6 otherwise. Nothing
 * here sends data; the methods only return arrays or check values.
 */
package com.galledex.ble;

import android.content.Context;

import com.galledex.utils.AppLogger;
import com.galledex.utils.HexUtils;
import com.galledex.utils.UserSession;

/**
 * BLE 指令数据包构建工具
 * 以及设备回传校验值的验证
 */
public class DirectiveCommands {

    private static final String TAG = "DirectiveData";
    /**
     * Created once by getInstance; the builders keep no mutable state.
     */
    private static DirectiveCommands instance = null;

    // 各指令首字节
    protected final byte levelPrefix = (byte) 128;
    protected final byte slotPrefix = (byte) 176;
    protected final byte repeatPrefix = (byte) 177;
    protected final byte modePrefix = (byte) 178;
    protected final byte suspendPrefix = (byte) 179;
    protected final byte offsetPrefix = (byte) 180;
    protected final byte thresholdPrefix = (byte) 181;
    protected final byte periodPrefix = (byte) 182;
    protected final byte ratePrefix = (byte) 183;
    protected final byte maxPrefix = (byte) 191;
    protected final byte flagAPrefix = (byte) 144;
    protected final byte flagBPrefix = (byte) 145;
    protected final byte pairPrefix = (byte) 146;
    protected final byte flagCPrefix = (byte) 147;
    protected final byte gainPrefix = (byte) 148;
    protected final byte resetPrefix = (byte) 149;
    protected final byte queryCode = (byte) 2;
    protected final byte zeroCode = (byte) 0;
    protected final byte namePrefix = (byte) -2;
    protected final byte blockPrefix = (byte) -95;
    protected final byte brightnessPrefix = (byte) -94;
    protected final byte presetPrefix = (byte) -96;
    protected final byte framePrefix = (byte) -16;

    private DirectiveCommands() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DirectiveCommands getInstance() {
        if (instance == null) {
            synchronized (DirectiveCommands.class) {
                if (instance == null) {
                    instance = new DirectiveCommands();
                }
            }
        }
        return instance;
    }

    private byte[] encode(byte prefix) {
        byte[] bytes = new byte[1];
        bytes[0] = prefix;
        return bytes;
    }

    /**
     * Only the low 8 bits of value are kept: 256 becomes 0x00 and -1 becomes 0xFF.
     */
    private byte[] encode(byte prefix, int value) {
        byte[] bytes = new byte[2];
        bytes[0] = prefix;
        bytes[1] = (byte) (value & 255);
        return bytes;
    }

    /**
     * Each parameter is masked the same way as in the two-byte form.
     */
    private byte[] encode(byte prefix, int p1, int p2) {
        byte[] bytes = new byte[3];
        bytes[0] = prefix;
        bytes[1] = (byte) (p1 & 255);
        bytes[2] = (byte) (p2 & 255);
        return bytes;
    }

    /**
     * 档位指令，level 范围 1-4，超出范围返回空数组
     */
    public byte[] setLevelCommand(int level) {
        // Example: level 3 gives {0x80, 0x03}; level 0 or 5 gives a zero-length array.
        if (level >= 1 && level <= 4) {
            byte[] bytes = new byte[2];
            bytes[0] = (byte) 128;
            bytes[1] = (byte) (level & 255);
            return bytes;
        } else {
            return new byte[0];
        }
    }

    /**
     * 0xB0 指令，参数范围 0-12
     */
    public byte[] setSlotCommand(int minutes) {
        // Example: 5 minutes gives {0xB0, 0x05}; 13 gives an empty array.
        return minutes >= 0 && minutes <= 12 ? encode((byte) -80, minutes) : new byte[0];
    }

    /**
     * 0xB1 指令，参数范围 0-12
     */
    public byte[] setRepeatCommand(int time) {
        return (time >= 0 && time <= 12) ? encode((byte) -79, time) : new byte[0];
    }

    /**
     * 0xB2 指令，参数范围 0-11
     */
    public byte[] setModeCommand(int mode) {
        return (mode >= 0 && mode <= 11) ? encode((byte) -78, mode) : new byte[0];
    }

    /**
     * 0xB2 指令，参数按设备类型取 12 或 6
     */
    public byte[] setCycleForMode(Context context) {
        // Device id 3 gives {0xB2, 0x0C}; any other id gives {0xB2, 0x06}.
        byte byt = UserSession.getInstance(context).getDeviceId() == 3 ? (byte) 12 : (byte) 6;
        return encode((byte) -78, byt);
    }

    /**
     * 0xB3 指令，参数范围 0-12
     */
    public byte[] setSuspendCommand(int minutes) {
        return minutes >= 0 && minutes <= 12 ? encode((byte) -77, minutes) : new byte[0];
    }

    /**
     * 0xB3 指令，参数按设备类型取 12 或 6
     */
    public byte[] suspendTemporaryMode2(Context context) {
        byte byt = UserSession.getInstance(context).getDeviceId() == 3 ? (byte) 12 : (byte) 6;
        AppLogger.info("DirectiveData", "corin...suspendTemporaryMode()...mode=" + byt);
        return encode((byte) -77, byt);
    }

    /**
     * 0xB4 指令，参数范围 0-11
     */
    public byte[] setOffsetCommand(int offset) {
        return (offset >= 0 && offset <= 11) ? encode((byte) -76, offset) : new byte[0];
    }

    /**
     * 0xB5 指令，参数范围 0-12
     */
    public byte[] setThresholdCommand(int time) {
        return time >= 0 && time <= 12 ? encode((byte) -75, time) : new byte[0];
    }

    /**
     * 0xB6 指令，参数范围 0-11
     */
    public byte[] setPeriodCommand(int time) {
        return time >= 0 && time <= 11 ? encode((byte) -74, time) : new byte[0];
    }

    /**
     * 0xB7 指令头后接 encKey 转换出的字节，encKey 为空时返回 null
     */
    public byte[] buildEncryptedCommand(int dir, int endTime, String encKey, Context context) {
        // Unlike the range-checked builders, this returns null rather than an empty array when the
        // key is missing.
        if (encKey == null || "".equals(encKey)) {
            return null;
        }
        byte[] keyBytes = HexUtils.hexToBytes(encKey);
        // dir and endTime are masked to one byte each; the result is this 3-byte header followed
        // by the bytes HexUtils.hexToBytes produces from encKey.
        byte[] header = new byte[] { (byte) 183, (byte) (dir & 255), (byte) (endTime & 255) };
        return HexUtils.concatBytes(header, keyBytes);
    }

    /**
     * 0xB7 指令，第二字节按设备类型取 12 或 6
     */
    public byte[] setSampleRateCommand(Context context) {
        // Always three bytes, the last being 0xFF; only the middle byte depends on the device id.
        return UserSession.getInstance(context).getDeviceId() != 3 ? new byte[] { (byte) 183, (byte) 6, (byte) -1 }
                : new byte[] { (byte) 183, (byte) 12, (byte) -1 };
    }

    /**
     * 0xBF 指令，参数固定为 255
     */
    public byte[] setMaxCommand(int value) {
        return encode((byte) -65, 255);
    }

    /**
     * 0x90 指令，参数取 0 或 1
     */
    public byte[] setFlagACommand(int time) {
        return (time >= 0 && time <= 1) ? encode((byte) -112, time) : new byte[0];
    }

    /**
     * 0x91 指令，参数取 0 或 1
     */
    public byte[] setFlagBCommand(int time) {
        return (time >= 0 && time <= 1) ? encode((byte) -111, time) : new byte[0];
    }

    /**
     * 0x92 指令，带两个参数
     */
    public byte[] buildPairCommand(int batteryVoltage, int temperature) {
        return encode((byte) -110, batteryVoltage, temperature);
    }

    /**
     * 0x93 指令，参数取 0 或 1
     */
    public byte[] setFlagCCommand(int time) {
        return (time >= 0 && time <= 1) ? encode((byte) -109, time) : new byte[0];
    }

    /**
     * 0x94 指令，byte1 固定为 1，byte2 范围 0-100
     */
    public byte[] setGainCommand(int gain) {
        // Example: gain 50 gives {0x94, 0x01, 0x32}; gain 101 gives an empty array.
        return (gain >= 0 && gain <= 100) ? encode((byte) -108, 1, gain) : new byte[0];
    }

    /**
     * 0x95 指令，参数固定为 1
     */
    public byte[] buildResetCommand() {
        return encode((byte) -107, 1);
    }

    /**
     * 单字节 0x02 指令
     */
    public byte[] buildQueryCommand() {
        return encode((byte) 2);
    }

    /**
     * 设置时间，date 格式为 年-月-日，time 格式为 时:分:秒
     */
    public byte[] buildTimeCommand(String date, String time) {
        // Produces 8 bytes: 0x00 and 0x02, then three date fields and three time fields.
        // Byte.valueOf parses each part as a signed decimal, so every field must lie within
        // -128..127, and a four-digit year throws NumberFormatException. Fewer than three parts
        // throws ArrayIndexOutOfBoundsException.
        byte[] bytes = new byte[8];
        bytes[0] = 0;
        bytes[1] = 2;
        String[] dateParts = date.split("-");
        bytes[2] = Byte.valueOf(dateParts[0]);
        bytes[3] = Byte.valueOf(dateParts[1]);
        bytes[4] = Byte.valueOf(dateParts[2]);
        String[] timeParts = time.split(":");
        bytes[5] = Byte.valueOf(timeParts[0]);
        bytes[6] = Byte.valueOf(timeParts[1]);
        bytes[7] = Byte.valueOf(timeParts[2]);
        return bytes;
    }

    /**
     * 0x00 指令，参数 3
     */
    public byte[] buildStatusRequest() {
        return encode((byte) 0, 3);
    }

    /**
     * 0x00 指令，参数 1
     */
    public byte[] buildShortQuery() {
        return encode((byte) 0, 1);
    }

    /**
     * 设备名称 byte0: 0xFE byte1: 名称长度 之后: 带前缀的名称字节
     */
    public byte[] buildNameCommand(String name) {
        // byte1 is the character count of the prefixed string cast to a byte, and the bytes after
        // it come from getBytes(). Example: "A1" becomes "hqs_A1", giving {0xFE, 6, 'h', 'q', 's',
        // '_', 'A', '1'}.
        String prefixed = "hqs" + "_" + name;
        byte[] nameBytes = prefixed.getBytes();
        byte[] result = new byte[2 + nameBytes.length];
        result[0] = -2;
        result[1] = (byte) prefixed.length();
        System.arraycopy(nameBytes, 0, result, 2, nameBytes.length);
        return result;
    }

    /**
     * 0xA1 指令，后接四个参数各一字节
     */
    public byte[] buildBlockCommand(int block, int timer, int peaks, int old) {
        byte[] result = new byte[] { -95, (byte) (block & 255), (byte) (timer & 255), (byte) (peaks & 255),
                (byte) (old & 255) };
        // Each argument keeps only its low 8 bits, so 300 becomes 44; the packet is always five
        // bytes.
        return new byte[] { -95, (byte) (block & 255), (byte) (timer & 255), (byte) (peaks & 255),
                (byte) (old & 255) };
    }

    /**
     * 0xA2 指令
     */
    public byte[] setBrightnessCommand(int value) {
        return encode((byte) -94, value);
    }

    /**
     * 0xA0 指令，val, 0, 1 重复三组
     */
    public byte[] buildPresetCommand(int val) {
        // Ten bytes: the prefix, then three copies of the group made of val's low byte, 0 and 1.
        return new byte[] {
                (byte) -96, (byte) (val & 255), (byte) 0, (byte) 1,
                (byte) (val & 255), (byte) 0, (byte) 1,
                (byte) (val & 255), (byte) 0, (byte) 1 };
    }

    /**
     * 0xF0 开头的 5 字节数据包，后接 values 各一字节
     */
    public byte[] buildFrame(int[] values) {
        // Slots not filled by values stay 0; more than four values throws
        // ArrayIndexOutOfBoundsException.
        byte[] frame = new byte[5];
        frame[0] = (byte) 240;
        for (int i = 0; i < values.length; i++) {
            frame[i + 1] = (byte) (values[i] & 255);
        }
        return frame;
    }

    /** 验证校验值 */
    public boolean verifyChecksum(int[] part1, int[] part2) {
        // Packs part1[0..3] little-endian into one int, with part1[0] lowest; entries are expected
        // to be 0..255, since larger values would overlap neighbouring bytes.
        int a = (part1[3] << 8) | part1[2];
        int b = (part1[1] << 8) | part1[0];
        int combined = (a << 16) | b;

        int checksum = 0;
        // In each of 32 rounds the working value is XORed with the constant and shifted left,
        // while v's top bit is ORed into checksum, which is then shifted right with sign
        // extension, so once that bit is set it is copied downward.
        for (int i = 0; i < 32; i++) {
            int v = combined ^ 0xB5A5A5B;
            combined = v << 1;
            int topBit = v & 0x80000000;
            checksum = (checksum | topBit) >> 1;
        }
        // part2[0..3] are compared with checksum shifted right by 0, 8, 16 and 24 bits, with no
        // masking to a byte; both arrays need at least four entries.
        return part2[0] == checksum
                && part2[1] == (checksum >> 8)
                && part2[2] == (checksum >> 16)
                && part2[3] == (checksum >> 24);
    }

    /** BCC: all bytes XORed together. */
    public static byte calculateBccCheck(byte[] data) {
        // An empty array gives 0; for {0x01, 0x02, 0x03} the result is 1^2 = 3, then 3^3 = 0.
        byte bcc = 0;
        for (byte b : data) {
            bcc ^= b;
        }
        return bcc;
    }
}
