package com.lorritra;

import com.sun.jna.Library;

/**
 * Method names must match the native library's exported function names, because JNA binds calls by
 * name.
 */
public interface LorritraSdk extends Library {
	public int Init();
	/**
	 * 加密文件
	 * @param filepath 文件全路径 (UTF-16LE)
	 * @return SDK 返回的结果码
	 */
	public int EncryptFile(byte filepath[]);
	/**
	 * 解密文件
	 * @param filepath 文件全路径 (UTF-16LE)
	 * @return SDK 返回的结果码
	 */
	public int DecryptFile(byte filepath[]);
	/**
	 * 判定文件当前的状态
	 * @param filepath 文件全路径 (UTF-16LE)
	 * @return SDK 返回的状态码
	 */
	public int GetFileStatus(byte filepath[]);
}
