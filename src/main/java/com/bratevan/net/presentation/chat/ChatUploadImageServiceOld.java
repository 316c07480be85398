package com.bratevan.net.presentation.chat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * What is left of the first upload service: the MD5 of an image file, by which the server finds an
 * image it already holds (MessagesImages/CheckExists) so it is not uploaded twice.
 */
public final class ChatUploadImageServiceOld {

    private ChatUploadImageServiceOld() {
    }

    /**
     * The file's MD5 as 32 lowercase hex digits, or null when the file can't be read.
     */
    public static String fileToMD5(String filePath) {
        try (InputStream inputStream = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException | NullPointerException e) {
            return null;
        }
    }
}
