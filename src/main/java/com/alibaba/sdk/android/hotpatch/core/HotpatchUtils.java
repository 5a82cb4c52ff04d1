/*
 * Supports hot patching by checking that a patch file is genuine and by loading a native library
 * from the app's assets. verifySignature checks, in order, that the file exists, that its MD5
 * matches the expected value, and that its signing public key equals the bytes held by
 * SecurityGuardService. The signing key is read by walking the jar and requiring every signed
 * entry to carry the same certificates. loadDexposedLibrary copies the library from assets into a
 * private directory once, loads it, and remembers the success in a static flag.
 */
package com.alibaba.sdk.android.hotpatch.core;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.security.SecurityGuardService;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.util.IOUtils;
import com.taobao.hotpatch.common.PatchResult;
import com.taobao.hotpatch.patch.PatchCode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class HotpatchUtils {

	/**
	 * hex digits array
	 */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Set only by loadDexposedLibrary, after System.load succeeds.
     */
    private static boolean soLoaded = false;

    /**
     * A cached pool starts threads as they are needed and reuses idle ones.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * null until the check completes, then caches the result for later calls.
     */
    private static Boolean processCheck;


    private static final Object CACHE_LOCK = new Object();
    /**
     * Keeps one 8 KB read buffer for readSigningKey between calls; the garbage collector may
     * reclaim it.
     */
    private static WeakReference<byte[]> bufferRef;
    
    
    /**
     * Returns true only when the current process is named "<package>:<suffix>", with the suffix
     * taken from the hotpatch/processName property or defaulting to "hotpatch". For example,
     * package p with no property set matches "p:hotpatch".
     */
    public static boolean isHotpatchProcess(Context context) {
        if (processCheck != null) {
            return processCheck;
        }
        synchronized (HotpatchUtils.class) {
			if (processCheck == null) {
                try {
                    String processName = CommonUtils.getCurrentProcessName();
                    // Returns false without caching, so the next call tries again.
                    if (processName == null) {
                        return false;
                    }

                    String suffix = AlibabaSDK.getProperty("hotpatch", "processName");
                    if (suffix == null) {
                        suffix = "hotpatch";
                    }
                    processCheck = processName.equals(context.getPackageName() + ":" + suffix);
                    return processCheck;
                } catch (Exception e) {
                    // On any error it returns false without caching the result.
                    return false;
                }
            }
		}
		return processCheck;
    }

    public static void execute(Runnable run){
        executor.execute(run);
    }

    /**
     * Reads exactly 16 bytes, the length of an MD5 digest, and writes the high nibble first, then
     * the low. For example, the byte 0xF0 becomes "f0"; the unsigned shift followed by & 0xf keeps
     * sign extension out of the result.
     */
    private static final String toHexString(byte[] b) {
        char buf[] = new char[16 * 2];
        int index = 0;
        for (int i = 0; i < 16; i++) {
            buf[index++] = HEX_DIGITS[b[i] >>> 4 & 0xf];
            buf[index++] = HEX_DIGITS[b[i] & 0xf];
        }
        return new String(buf);
    }
    
    /**
     * Streams the file through MD5 in 1 KB chunks and returns lowercase hex, or null on any error.
     */
    private static final String computeMd5(String libPath) {
        if(libPath == null) {
            return null;
        }
        FileInputStream is = null;
        FileChannel fc = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(libPath);
            fc = is.getChannel();
            ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
            while (true) {
                int len = fc.read(byteBuffer);
                if (len != -1) {
                	digest.update(byteBuffer.array(), 0, len);
                    // Resets the position so the next read fills the array from index 0 again,
                    // which matches the 0..len range used for the digest update.
                    byteBuffer.position(0);
                    // Pauses for 1 ms after each chunk, so a 100 KB file takes at least about 100
                    // ms.
                    Thread.sleep(1);
                } else {
                    break;
                }
            }

            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally{
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isHotpatchEnabled(Context context){
        // A missing preference counts as enabled, and DeviceCheck runs only when the preference is
        // true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_enable_hotpatch",true)
                && com.taobao.hotpatch.common.DeviceCheck.isSupported(context);
    }
    
    /***
     * 校验安全补丁
     * @param libPath 补丁路径
     * @param md5 补丁MD5值
     * @param guard SecurityGuardService组件
     */
    public static int verifySignature(String libPath, String md5, SecurityGuardService guard){
    	File libFile = new File(libPath);
    	if(!libFile.exists()){
    		return 4;
    	}
    	
    	String bundleLibMd5 = computeMd5(libPath);
    	// The comparison is case-sensitive against lowercase hex, so an expected MD5 written in
    	// uppercase returns 50.
    	if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(bundleLibMd5) || !md5.equals(bundleLibMd5)) {
    		return 50;
    	}
    	
    	byte[] dycerts;
    	try {
    		dycerts = guard.getByteArrayFromDynamicDataStore("hotpatch.certContents");
		}catch (Exception e) {
			dycerts = Base64.decode("",0);
		} 
    	// Arrays.equals compares the contents of the two byte arrays.
    	boolean isMatch = Arrays.equals(dycerts, readSigningKey(libPath));
    	if (isMatch) {
    		Log.d("hotpatch", "sign is match");
    	} else {
    		Log.d("hotpatch", "sign is not match");
    	}
    	if(!isMatch){
    		return 51;
    	}
    	return 0;
    }
    
    
    /**
     * Returns the encoded public key of the first signer certificate. It returns null when an
     * entry has no certificates, when entries have different certificate sets, or when nothing
     * outside META-INF exists.
     */
    private static byte[] readSigningKey(String libPath) {
		JarFile jarFile = null;
		byte[] readBuffer = null;
		WeakReference<byte[]> ref;
		// Takes the cached buffer and clears the shared reference, so two concurrent callers never
		// read into the same array.
		synchronized (CACHE_LOCK) {
			ref = bufferRef;
			if (ref != null) {
				bufferRef = null;
				readBuffer = ref.get();
			}
			if (readBuffer == null) {
				readBuffer = new byte[8192];
				ref = new WeakReference<byte[]>(readBuffer);
			}
		}
		try {
			jarFile = new JarFile(libPath);
			Enumeration<JarEntry> e = jarFile.entries();
			Certificate[] singerCerts = null;
			while (e.hasMoreElements()) {
				JarEntry entry = e.nextElement();
				if (entry.isDirectory()) {
					continue;
				} else if (entry.getName().startsWith("META-INF/")) {
					continue;
				}
				Certificate[] entryCerts = readEntryCertificates(jarFile, entry, readBuffer);
				if (entryCerts == null) {
					return null;
				}
				if (singerCerts == null) {
					singerCerts = entryCerts;
				} else {
					for (int i = 0; i < singerCerts.length; i++) {
						boolean found = false;
						for (int j = 0; j < entryCerts.length; j++) {
							if (singerCerts[i] != null && singerCerts[i].equals(entryCerts[j])) {
								found = true;
								break;
							}
						}
						// Each certificate of the first entry must appear in this entry, and both
						// entries must hold the same number of certificates.
						if (!found || singerCerts.length != entryCerts.length) {
							return null;
						}
					}
				}
			}
			if (jarFile != null) {
				jarFile.close();
				jarFile = null;
			}
			synchronized (CACHE_LOCK) {
				// The buffer is handed back to the cache only after a full successful walk.
				bufferRef = ref;
			}
			if (singerCerts != null && singerCerts.length > 0) {
				return singerCerts[0].getPublicKey().getEncoded();
			}
		} catch (Throwable e) {
		} 
		return null;
	}
    
    /**
     * readBuffer is scratch space only; its contents are thrown away. Returns null if reading
     * fails, and JarEntry.getCertificates returns null for an unsigned entry.
     */
    private static Certificate[] readEntryCertificates(JarFile jarFile, JarEntry entry, byte[] readBuffer) {
		if (entry == null) {
			return null;
		}
		InputStream inputStream = null;

		try {
			inputStream = new BufferedInputStream(jarFile.getInputStream(entry));
			// the entry must be read fully before its certificates are available
			while (inputStream.read(readBuffer, 0, readBuffer.length) != -1) {
			}
			inputStream.close();
			Certificate[] certs = entry.getCertificates();
			return certs;
		} catch (Exception e) {
			Log.e("Hotpatch", "Exception reading " + entry.getName() + " in " + jarFile.getName(), e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
			}
		}
		return null;
	}

    /**
     * Once a load has succeeded, later calls return S_OK right away; a null context or any
     * Throwable gives F_LOAD_SO.
     */
    public static  PatchResult loadDexposedLibrary(Context context){
        if(soLoaded){
            return new PatchResult(true, PatchCode.S_OK,"The so loaded.");
            // Already loaded
        }

        if (context == null) {
        	return new PatchResult(false, PatchCode.F_LOAD_SO, "Context cann't be null."); 
        }
        try {
        	// API levels 9 and 10 get the separate libdexposed2.3 build.
        	if (Build.VERSION.SDK_INT==Build.VERSION_CODES.GINGERBREAD || Build.VERSION.SDK_INT== Build.VERSION_CODES.GINGERBREAD_MR1) {
                System.load(extractSoFile(context,"libdexposed2.3"));
            } else {
    			System.load(extractSoFile(context,"libdexposed"));
        	}
            soLoaded = true;
            Class cls = Class.forName("com.taobao.hotpatch.patch.b");
            Field field = cls.getDeclaredField("isLoadedSO");
            field.setAccessible(true);
            field.set(null, true);
            return  new PatchResult(true, PatchCode.S_OK, "");
        } catch(Throwable t) {
            return new PatchResult(false, PatchCode.F_LOAD_SO, "Exception happened during load dexposed so.",t);
        }
    }

    /**
     * Copies the asset ali_sdk_hotpatch/<soName> into the app's private alisdk_hotpatch directory.
     * It returns the path even when the copy fails, and then System.load in the caller throws and
     * the result is F_LOAD_SO.
     */
    private static String extractSoFile(Context context, String soName){
        File hotpatchDir = context.getDir("alisdk_hotpatch",Context.MODE_PRIVATE);
        if(!hotpatchDir.exists()){
            hotpatchDir.mkdirs();
        }
        File libPath = new File(hotpatchDir,soName);
        // An existing file is reused as is; a failed extraction removes its partly written file.
        if(libPath.exists()){
           return libPath.getAbsolutePath();
        }
        byte[] buffer = new byte[8196];
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open("ali_sdk_hotpatch"+File.separator+soName);
            out = new FileOutputStream(libPath);
            while(true) {
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("HotPatch", "Fail to extract so file "+soName+", the error message is " + e.getMessage());
            libPath.delete();
        }finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        return libPath.getAbsolutePath();
    }
}
