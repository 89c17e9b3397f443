/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. On every call it
 * derives the key and IV from a passphrase and a salt through EVP_BytesToKey, using SHA-1 over
 * five rounds. The private constructor creates one shared Cipher and one shared MessageDigest, and
 * getInstance returns null when either could not be created. Each call re-initializes the shared
 * Cipher, so the calls are serialized with synchronized. The one-argument forms take their
 * passphrase from NativeAdapter.getKey(), and the two-argument forms take it from the caller.
 */
package com.linecorp.common.android.growthy.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256
{
     private static final String TAG = AES256.class.getName();

     private static final Object sInstanceLock = new Object();

     private static AES256 mInstance = null;

     private static Cipher m_aesCipher = null;
     private static MessageDigest m_digest = null;
     /**
      * Positions of the key and the IV in the array returned by EVP_BytesToKey.
      */
     private static final int KEY_INDEX = 0;
     private static final int IV_INDEX = 1;
	/**
	 * A 32-byte key gives AES-256.
	 */
	private static final int KEY_SIZE = 32;
	/**
	 * Hashes per derived block: one digest plus four re-hashes.
	 */
	private static final int ROUND = 5;

     private AES256()
     {
    	try 
     	{
    		m_aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    		m_digest = MessageDigest.getInstance("SHA1");
		}
     	catch (Exception e)
     	{
     		Log.e(TAG, "Exception happens:" + e);
     		m_aesCipher = null;
     		m_digest = null;
		}
    }
     public static AES256 getInstance()
     {
    	 synchronized (sInstanceLock)
		{
    		 if(mInstance == null)
    		 {
    			 mInstance = new AES256();
    		 }
    		 
    		 // When the constructor failed, the instance is dropped, so this call returns null and
    		 // the next call tries again.
    		 if(m_aesCipher == null || m_digest == null)
    		 {
    			 mInstance = null;
    		 }
    		 
    		return  mInstance;
		}
    	
     }
     public synchronized byte[] decrypt(byte[] aInput){
    	byte[] result = null;
    	try 
    	{
    		
    		// The IV length is the cipher block size, 16 for AES. Any exception, such as bad
    		// padding from a wrong key, is logged and yields null.
    		byte[][] keyAndIV = EVP_BytesToKey( KEY_SIZE, m_aesCipher.getBlockSize(), m_digest, 
    				NativeAdapter.getSeed(), NativeAdapter.getKey().getBytes(), ROUND );
			SecretKeySpec key = new SecretKeySpec( keyAndIV[KEY_INDEX], "AES" );
			IvParameterSpec iv = new IvParameterSpec( keyAndIV[IV_INDEX] );
			
			// Calling init before doFinal resets the shared Cipher, which may hold another mode or
			// key from the previous call.
			m_aesCipher.init( Cipher.DECRYPT_MODE, key, iv);
			result = m_aesCipher.doFinal(aInput);
		} 
    	catch (Exception e)
    	{
    		Log.e(TAG, "Exception happens:" + e);
    		result = null;
		}
    	
         return result;
     }

     public synchronized byte[] decrypt(byte[] aKey,byte[] aInput){
    	byte[] result = null;
     	try 
     	{
     		
     		byte[][] keyAndIV = EVP_BytesToKey( KEY_SIZE, m_aesCipher.getBlockSize(), m_digest, 
     				NativeAdapter.getSeed(), aKey, ROUND );
 			SecretKeySpec key = new SecretKeySpec( keyAndIV[KEY_INDEX], "AES" );
 			IvParameterSpec iv = new IvParameterSpec( keyAndIV[IV_INDEX] );
 			
 			m_aesCipher.init( Cipher.DECRYPT_MODE, key, iv);
 			result = m_aesCipher.doFinal(aInput);
 		} 
     	catch (Exception e)
     	{
     		Log.e(TAG, "Exception happens:" + e);
     		result = null;
 		}
        return result;
     }
     public synchronized byte[] encrypt(byte[] aInput){

        byte[] result = null;
    	try 
    	{
    		
    		byte[][] keyAndIV = EVP_BytesToKey( KEY_SIZE, m_aesCipher.getBlockSize(), m_digest, 
    				NativeAdapter.getSeed(), NativeAdapter.getKey().getBytes(), ROUND );
			SecretKeySpec key = new SecretKeySpec( keyAndIV[KEY_INDEX], "AES" );
			IvParameterSpec iv = new IvParameterSpec( keyAndIV[IV_INDEX] );
			
			m_aesCipher.init( Cipher.ENCRYPT_MODE, key, iv);
			result = m_aesCipher.doFinal(aInput);
		} 
    	catch (Exception e)
    	{
    		Log.e(TAG, "Exception happens:" + e);
    		result = null;
		}
         return result;
     }

     public synchronized byte[] encrypt(byte[] aKey,byte[] aInput){
    	byte[] result = null;
     	try 
     	{
     		
     		byte[][] keyAndIV = EVP_BytesToKey( KEY_SIZE, m_aesCipher.getBlockSize(), m_digest, 
     				NativeAdapter.getSeed(), aKey, ROUND );
 			SecretKeySpec key = new SecretKeySpec( keyAndIV[KEY_INDEX], "AES" );
 			IvParameterSpec iv = new IvParameterSpec( keyAndIV[IV_INDEX] );
 			
 			m_aesCipher.init( Cipher.ENCRYPT_MODE, key, iv);
 			result = m_aesCipher.doFinal(aInput);
 		} 
     	catch (Exception e)
     	{
     		Log.e(TAG, "Exception happens:" + e);
     		result = null;
 		}

        return result;
     }

	
	/**
	 * Each block hashes the previous block (except for the first block), then data, then the first
	 * 8 salt bytes, and re-hashes count-1 times. Bytes fill the key first and the IV after it.
	 * With SHA-1 (20 bytes), a 32-byte key and a 16-byte IV: block 1 fills key[0..19], block 2
	 * fills key[20..31] and iv[0..7], and block 3 fills iv[8..15]. If data is null, both arrays
	 * are returned without being filled. A non-null salt shorter than 8 bytes makes update throw.
	 */
	public static byte[][] EVP_BytesToKey( int key_len, int iv_len, MessageDigest md, byte[] salt, byte[] data, int count )
	{
		byte[][] both = new byte[2][];
		byte[] key = new byte[key_len];
		int key_ix = 0;
		byte[] iv = new byte[iv_len];
		int iv_ix = 0;
		both[KEY_INDEX] = key;
		both[IV_INDEX] = iv;
		byte[] md_buf = null;
		int nkey = key_len;
		int niv = iv_len;
		int i = 0;
		if ( data == null )
		{
			return both;
		}

		int addmd = 0;
		for ( ;; )
		{
			md.reset();
			if ( addmd++ > 0 )
			{
				md.update( md_buf );
			}
			md.update( data );

			if ( null != salt )
			{
				md.update( salt, 0, 8 );
			}
			md_buf = md.digest();

			for ( i = 1; i < count; i++ )
			{
				md.reset();
				md.update( md_buf );
				md_buf = md.digest();
			}

			i = 0;
			if ( nkey > 0 )
			{
				for ( ;; )
				{
					if ( nkey == 0 ) break;
					if ( i == md_buf.length ) break;
					key[key_ix++] = md_buf[i];
					nkey--;
					i++;
				}
			}
			if ( niv > 0 && i != md_buf.length )
			{
				for ( ;; )
				{
					if ( niv == 0 ) break;
					if ( i == md_buf.length ) break;
					iv[iv_ix++] = md_buf[i];
					niv--;
					i++;
				}
			}
			if ( nkey == 0 && niv == 0 )
			{
				break;
			}
		}
		// Overwrites the last digest block before returning.
		for ( i = 0; i < md_buf.length; i++ )
		{
			md_buf[i] = 0;
		}

		return both;
	}
}
