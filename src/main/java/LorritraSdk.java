/*
 * JNA mapping of native functions that take a file path as bytes and return int codes.
 */
import com.sun.jna.Library;

public interface LorritraSdk extends Library {

    public int GetFileStatus(byte[] filePath);  // 获取文件状态

    public int DecryptFile(byte[] filePath);    // 文件解密

    public int EncryptFile(byte[] filePath);    // 文件加密

    public int Init();  // 初始化
}
