/*
 * Deletes single files or whole directory trees by path, reporting each step on standard output.
 * It can also save a Bitmap as a JPEG under external storage and register it with the media
 * library, and read a file from external storage into a String. delete checks what the path points
 * to and hands off to deleteFile or deleteDirectory. deleteDirectory calls itself for each
 * subdirectory, so a tree is removed depth-first.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeleteFileUtil {
    /**
     * 删除文件，可以是单个文件或文件夹
     * 
     * @param fileName
     *            待删除的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        // A missing path returns false before any file-or-directory check is made.
        if (!file.exists()) {
            System.out.println("删除文件失败:" + fileName + "不存在！");
            return false;
        } else {
            if (file.isFile())
                return deleteFile(fileName);
            else
                return deleteDirectory(fileName);
        }
    }
 
    /**
     * 删除单个文件
     * 
     * @param fileName
     *            被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // The path must exist and be a regular file; a directory path returns false here.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + fileName + "不存在！");
            return false;
        }
    }
 
    /**
     * 删除目录及目录下的文件
     * 
     * @param dir
     *            要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            System.out.println("删除目录失败：" + dir + "不存在！");
            return false;
        }
        // flag records whether every child was removed. The loop stops at the first failure, and
        // anything already deleted stays deleted.
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Children are removed before the directory itself, because File.delete only removes an
        // empty directory.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                // The recursion goes down one level for each nested directory.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * ：）保存图片
     * @param context
     * @param bitmap
     * @param name
     */
    static public void saveBitmap(Context context, Bitmap bitmap, String name) {
        // Images go into an "fsedu" folder under the external storage root, named name plus
        // ".jpg".
        String pos =Environment.getExternalStorageDirectory() + File.separator + "fsedu";
        String path = name +".jpg";
        Log.e("wh","路径："+ path);
        File file = null;

        try {
            file = new File(pos, path);
            // The file is written and registered only when it does not exist yet. An existing file
            // with that name is left as it is, and no new media entry is made for it.
            if (!file.exists()) {
                // mkdirs creates any missing parent folders before the file is created.
                file.getParentFile().mkdirs();
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                // The image is written as a JPEG at the highest quality setting, 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // Also adds an image entry to MediaStore built from the saved file, using the file
                // name as its title.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), path, null);

                // 通知系统媒体库扫描该文件
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + file)));
            }
            // The absolute path is logged whether or not the file was written on this call.
            Log.e("wh","读取："+ file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * !!!该方法需要根据android不同版本进行兼容
     * 读取SD上的文件
     * @param fileName
     * @return
     */
    public static String getFile(String fileName) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            // Reads the whole file into memory in 1024-byte chunks. Any exception, such as a
            // missing file, returns null.
            FileInputStream inStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] data = outStream.toByteArray();// 获取文件的数据
            outStream.close();
            inStream.close();
            // The bytes are decoded with the platform default charset.
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 删除源文件
     * @param path
     */
    static public void deletefile(String path) {
        // Unlike delete, this does not recurse or report a result. File.delete returns false
        // instead of throwing when it fails, and that result is not checked.
        try {
            File file = new File(path);
            // 删除文件或空文件夹
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
