/*
 * Wraps JCA RSA operations around Base64 text: generating a 2048-bit key pair, PKCS#1 v1.5
 * encryption and decryption, and SHA-1 or SHA-256 signing with SHA-1 verification. Public keys
 * travel as X.509 encodings and private keys as PKCS#8 encodings, which are the forms
 * generateKeyPair produces and getPublicKey, getPrivateKey, sign and checkSign parse. Signing and
 * verification catch every exception and report failure as null or false, while encrypt, decrypt
 * and the key parsers let exceptions propagate.
 */
package com.didi.payment.creditcard.base.encryption;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA算法，非对称加密  
 */
class RSA {
    /**
     * Key length in bits used by generateKeyPair; with a 2048-bit key, one PKCS#1 padded encrypt
     * accepts at most 256 - 11 = 245 bytes of input.
     */
    private static int KEYSIZE = 2048;
    
	/**
	 * 校验数字签名
	 * @param data 明文
	 *        sign 签名
	 *        publicKey 公钥
	 * @return 校验成功返回true 失败返回false
	 */
	public static boolean checkSign(String data, String sign, String publicKey) {

		// Any failure, whether a malformed key, a bad encoding or an unparsable signature, returns
		// false, so callers cannot tell an invalid signature from a broken key.
		try {
			// RSA非对称加密算法
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");

			// 解密由base64编码的公钥,并构造X509EncodedKeySpec对象
			byte[] keyBytes = Base64.decode2(publicKey);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

			// 取公钥匙对象
			PublicKey pubKey = keyFactory.generatePublic(keySpec);
			// SHA1WithRSA, SHA256withRSA, 签名算法
			Signature signature = Signature.getInstance("SHA1WithRSA");

			// Only SHA1WithRSA signatures verify here, so signatures made by sign pass and those
			// made by signRSA2 do not.
			signature.initVerify(pubKey);
			// The bytes hashed must match the signer's exactly; sign also encodes with UTF-8.
			signature.update(data.getBytes("utf-8"));

			// 验证签名是否正常
			return signature.verify(Base64.decode2(sign));
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 *
	 * @param encryptedData 已加密数据
	 * @param privateKey 私钥(BASE64编码)
	 */
	public static String decrypt(String encryptedData, String privateKey) throws Exception{
		PrivateKey key = getPrivateKey(privateKey);
		// Must be the same transformation as encrypt so that its ciphertext decrypts here.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		
		// The whole ciphertext is decrypted in one doFinal, so for a 2048-bit key the decoded
		// input must be one 256-byte block.
		byte[] decryptedData = cipher.doFinal(Base64.decodeBase64(encryptedData.getBytes()));

		// Uses the platform default charset, matching data.getBytes() in encrypt, so a round trip
		// keeps text only when both sides share that default.
		return new String(decryptedData);
	}

	/**
	 * RSA加密
	 * 
	 * @param data
	 *            待加密数据
	 * @param publicKey
	 *            公钥(BASE64编码)
	 */
	public static String encrypt(String data, String publicKey) throws Exception {
		PublicKey key = getPublicKey(publicKey);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// There is no chunking, so input longer than the 245-byte limit makes doFinal throw
		// instead of being split.
		byte[] encryptedData = cipher.doFinal(data.getBytes());
		return new String(Base64.encodeBase64(encryptedData),"UTF-8");
	}

	/**
	 * 生成密钥
	 */
	public static Map<String, String> generateKeyPair() throws Exception {
		SecureRandom random = new SecureRandom();
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(KEYSIZE, random);
		KeyPair keyPair = kpg.generateKeyPair();

		PublicKey publicKey = keyPair.getPublic();
		// Uses the X.509 encoding, which getPublicKey and checkSign parse.
		String publicKeyString = new String(Base64.encodeBase64(publicKey
				.getEncoded()),"UTF-8");

		PrivateKey privateKey = keyPair.getPrivate();
		// Uses the PKCS#8 encoding, which getPrivateKey and sign parse.
		String privateKeyString = new String(Base64.encodeBase64(privateKey
				.getEncoded()),"UTF-8");
		
		Map<String, String> retrunMap = new HashMap<String, String>();
		retrunMap.put("publicKey", publicKeyString);
		retrunMap.put("privateKey", privateKeyString);
		// BigInteger.toByteArray is two's complement, and a 2048-bit modulus has its top bit set,
		// so a 0x00 sign byte is prepended and 257 bytes are encoded.
		byte[] modulus = Base64.encodeBase64(((RSAPublicKey)keyPair.getPublic()).getModulus().toByteArray());
		retrunMap.put("modulus", new String(modulus));
		return retrunMap;
	}
	
	public static PrivateKey getPrivateKey(String privateKey) throws Exception {
		PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey.getBytes()));
		// Requires a security provider registered as "BC", or getInstance throws
		// NoSuchProviderException; sign and signRSA2 parse the same encoding with the default
		// provider.
		KeyFactory fac = KeyFactory.getInstance("RSA", "BC");
		
		return fac.generatePrivate(spec);
	}
	
	public static PublicKey getPublicKey(String publicKey)throws Exception {
		X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decodeBase64(publicKey.getBytes()));
		KeyFactory fac = KeyFactory.getInstance("RSA");
		
		return fac.generatePublic(spec);
	}
	/**
	 *  数字签名
	 *
	 * @param data 待签名的明文
	 * @param privateKey 私钥
	 * @return 数字签名
	 */
	public static String sign(String data,String privateKey){
		try {
			PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey.getBytes()));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateK = keyFactory.generatePrivate(encodedKeySpec);
			//SHA1WithRSA, SHA256withRSA, 签名算法
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateK);
			signature.update(data.getBytes("UTF-8"));
			byte[] signedData = signature.sign();
			return new String(Base64.encodeBase64(signedData));
		} catch (Exception e) {
			// Failure returns null instead of throwing, so callers must check before using the
			// result.
			return null;
		}
	}
	
	/**
	 *  数字签名
	 *
	 * @param data 待签名的明文
	 * @param privateKey 私钥
	 * @return 数字签名
	 */
	public static String signRSA2(String data,String privateKey){
		try {
			PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(Base64.decodeBase64(privateKey.getBytes()));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateK = keyFactory.generatePrivate(encodedKeySpec);
			//SHA1WithRSA, SHA256withRSA, 签名算法
			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initSign(privateK);
			signature.update(data.getBytes("UTF-8"));
			byte[] signedData = signature.sign();
			return new String(Base64.encodeBase64(signedData));
		} catch (Exception e) {
			return null;
		}
	}  
}
