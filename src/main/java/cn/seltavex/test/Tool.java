/*
 * Makes one copy of a source APK per channel and stamps each copy with its channel name. main
 * derives a base directory and APK name from the first argument and reads channel names from the
 * text file named by the second. For each channel it copies the source to
 * base/Android/<channel>/<apk name>/<channel>_<apk name>.apk with copyFile, then writeQUA appends
 * the channel to the copy's tail. A failure for one channel is printed and the loop moves on to
 * the next.
 */
package cn.seltavex.test;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class Tool {

    static final int SHORT_LENGTH = 2; // short类型的长度.
    static final String UTF_8 = "UTF-8"; // 字符串编码方式.
    /**
     * Written as the final bytes of every stamped file.
     */
    static final byte[] MAGIC = new byte[] { 0x21, 0x5a, 0x58, 0x4b, 0x21 }; // 插入在注释中的校验数字.
    
    public static void writeQUA(File file,String value) throws IOException {

        byte[] quaBytes = value.getBytes(UTF_8);
        // 填写QUA. 位置从文件尾部向左偏移sizeof(MAGIC) + sizeof(short) + quaBytes.length + sizeof(short)个字节.
        RandomAccessFile rfile = new RandomAccessFile(file, "rw");
        try {
        // Overwrites the file's last two bytes rather than appending after them; the little-endian
        // short written there counts everything that follows it. Example: channel "abc" is 3 UTF-8
        // bytes, so 3 + 2 + 5 = 10 is written, then the 3 bytes, the short 3 and the 5 magic
        // bytes, and the file grows by 10 bytes.
        rfile.seek(file.length() - SHORT_LENGTH);
        writeShort(quaBytes.length + SHORT_LENGTH + MAGIC.length, rfile);
        writeBytes(quaBytes, rfile);
        // The payload length sits directly before MAGIC, so it lies at a fixed 7 bytes from the
        // end of the file.
        writeShort(quaBytes.length, rfile);
        writeBytes(MAGIC, rfile);
        } finally {
            rfile.close();
        }
    }

	public static void main(String[] args) {
        if (args != null) {
        	// args[0]为源文件路径，args[1]为渠道列表所在文件路径
        	int index = args[0].lastIndexOf(File.separator);
        	// With no separator, index is -1, so the base path is "." and the whole argument is
        	// the file name.
        	String base_path = index >= 0 ? args[0].substring(0, index) : "."; // 基础路径
        	String file_name = args[0].substring(index+1); // APK名称
        	// Drops the text after the last dot, e.g. "app.apk" gives "app"; the file name must
        	// contain a dot or substring throws.
        	String apk_name = file_name.substring(0, file_name.lastIndexOf("."));
        	String source_file_path = base_path + File.separator + file_name; // 源文件路径
        	
            ArrayList<String> channel_list = getChannelList(args[1]); // 读取渠道列表
            
            File root_file = new File(base_path, "Android");
            
            if (!root_file.exists()) {
                root_file.mkdirs();
            }

            for (String channel : channel_list) {
                // Each channel line is used as a directory name exactly as read.
                File dest_dir = new File(root_file.getAbsolutePath() + File.separator + channel + File.separator + apk_name);
                if (!dest_dir.exists()) {
                    dest_dir.mkdirs();
                }

                String new_file = dest_dir.getAbsolutePath() + File.separator + channel + "_" + apk_name + ".apk";
                
                // Copy and stamp share one try, so a failed copy skips this channel's stamp and
                // the loop carries on.
                try {
                	copyFile(source_file_path, new_file);
                    
                    writeQUA(new File(new_file), channel);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
	}
	
	private static void writeBytes(byte[] bytes, DataOutput out) throws IOException {
        out.write(bytes);
    }

    private static void writeShort(int v, DataOutput out) throws IOException {
        // The value is cast to short and stored low byte first; only its low 16 bits are kept.
        ByteBuffer bbuf = ByteBuffer.allocate(SHORT_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        bbuf.putShort((short) v);
        out.write(bbuf.array());
    }

    private static short readShort(DataInput in) throws IOException {
        return in.readShort();
    }
    
    /**
     * 获取渠道列表
     * @return 渠道名称列表
     */
    private static ArrayList<String> getChannelList(String txtPath) {
        ArrayList<String> channel_list = new ArrayList<String>();

        try {
            String filePath = txtPath; //渠道列表所在文件的路径
            String encoding = "UTF-8";
            File file = new File(filePath);
            // A missing path or a directory prints a message and yields an empty list, so main
            // then makes no copies.
            if (file.isFile() && file.exists()) {
                InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
                try {
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    // 读取到的每一行名称会根据该名称创建多渠道文件文件夹，即lineTxt为文件夹名称
                    if (lineTxt != null && lineTxt.length() > 0) {
                        channel_list.add(lineTxt);
                    }
                }
                } finally {
                    read.close();
                }
            } else {
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }

        return channel_list;
    }
    
    /**
     * 复制文件
     * @param source_file_path
     * @param target_file_path
     */
    private static void copyFile(String source_file_path, String target_file_path) throws IOException {
        BufferedInputStream inBuff = null;
        BufferedOutputStream outBuff = null;
        try {
            // 新建文件输入流并对它进行缓冲
            File source_file = new File(source_file_path);
            File target_file = new File(target_file_path);
            inBuff = new BufferedInputStream(new FileInputStream(source_file));

            // 根据源文件新建文件输出流并对它进行缓冲
            outBuff = new BufferedOutputStream(new FileOutputStream(target_file));

            // 缓冲数组
            byte[] b = new byte[1024 * 5];
            int len;
            while ((len = inBuff.read(b)) != -1) {
                outBuff.write(b, 0, len);
            }

            // 刷新此缓冲的输出流
            outBuff.flush();
        } catch (Exception e) {
            System.out.println("复制文件失败：" + target_file_path);
            e.printStackTrace();
            // Rethrown after printing so main's catch skips writeQUA for this channel.
            throw e;
        } finally {
            // 关闭流
            if (inBuff != null) {
                inBuff.close();
            }

            if (outBuff != null) {
                outBuff.close();
            }
        }
    }
}
