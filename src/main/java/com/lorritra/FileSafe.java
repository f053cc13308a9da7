/*
 * Wraps a native library loaded through JNA so Java code can encrypt, decrypt or query a file by
 * path. Each path method calls Init first, then passes the path as a NUL-terminated UTF-16LE byte
 * array and returns the native int code unchanged.
 */
package com.lorritra;

import com.sun.jna.Native;

import java.io.UnsupportedEncodingException;

public class FileSafe{
	private LorritraSdk lorritraSdk;
	
	
	public FileSafe() {
		// JNA looks up the name "SDK" on its library search path; if no match is found,
		// construction fails with an UnsatisfiedLinkError.
		lorritraSdk = Native.loadLibrary("SDK", LorritraSdk.class);
	}
	public FileSafe(String sdkpath) {
		lorritraSdk = Native.loadLibrary(sdkpath, LorritraSdk.class);
	}
	
	
	/**
	 * 加密文件
	 * @param filepath 文件全路径
	 * @return SDK 返回的结果码
	 * @throws UnsupportedEncodingException
	 */
	public int EncryptFile(String filepath) throws UnsupportedEncodingException {
		lorritraSdk.Init();
		// Appending "\0" before encoding adds two zero bytes, the wide-string terminator the
		// native side needs to find the path's end; "a" becomes 61 00 00 00.
		int s = lorritraSdk.EncryptFile((filepath + "\0").getBytes("UTF-16LE"));
		return s;
	}
	
	
	/**
	 * 解密文件
	 * @param filepath 文件全路径
	 * @return SDK 返回的结果码
	 * @throws UnsupportedEncodingException
	 */
	public int DecryptFile(String filepath) throws UnsupportedEncodingException {
		lorritraSdk.Init();
		int s = lorritraSdk.DecryptFile((filepath + "\0").getBytes("UTF-16LE"));
		return s;
	}
	
	
	/**
	 * 判定文件当前的状态
	 * @param filepath 文件全路径
	 * @return SDK 返回的状态码
	 * @throws UnsupportedEncodingException
	 */
	public int GetFileStatus(String filepath) throws UnsupportedEncodingException {
		lorritraSdk.Init();
		int s = lorritraSdk.GetFileStatus((filepath + "\0").getBytes("UTF-16LE"));
		return s;
	}
	
	
	public int Init(){
		int s = lorritraSdk.Init();
		return s;
	}
	
	
	/**
	 * Loads the library directly and prints the Init, status and encryption codes in turn for one
	 * fixed path.
	 */
	public static void main(String[] args) throws UnsupportedEncodingException {
		LorritraSdk fs = (LorritraSdk) Native.loadLibrary("SDK", LorritraSdk.class);
		String filepath = "D:\\jdoe\\wms\\needhandle\\20130202.xls";
		int s = fs.Init();
		System.out.println(s);
		s = fs.GetFileStatus((filepath + "\0").getBytes("UTF-16LE"));
		System.out.println(s);
		s = fs.EncryptFile((filepath + "\0").getBytes("UTF-16LE"));
		System.out.println(s);
		System.out.println( s );
		
		byte[]bytfile = filepath.getBytes("UTF-16LE");
		new String( bytfile, "UTF-8" );
		
	}
	

}
