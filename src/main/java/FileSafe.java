/*
 * Loads a native library through JNA and asks it to encrypt or decrypt a file by path, calling
 * Init first each time and returning the native status code.
 */
import com.sun.jna.Native;

import java.io.UnsupportedEncodingException;

public class FileSafe {

    private LorritraSdk lorritraSdk;

    // 构造函数
    FileSafe(){
        lorritraSdk = Native.loadLibrary("SDK", LorritraSdk.class);
    }

    FileSafe(String sdkpath){
        lorritraSdk = Native.loadLibrary(sdkpath, LorritraSdk.class);
    }

    // 文件加密
    public int EncryptFile(String filepath) throws UnsupportedEncodingException {

        lorritraSdk.Init();
        // Paths go to native code as UTF-16LE bytes with an appended null terminator.
        int s = lorritraSdk.EncryptFile((filepath + "\0").getBytes("UTF-16LE"));
        return s;
    }

    // 文件解密
    public int DecryptFile(String filepath) throws UnsupportedEncodingException {

        lorritraSdk.Init();
        int s = lorritraSdk.DecryptFile((filepath + "\0").getBytes("UTF-16LE"));
        return s;
    }
}
