/*
 * Menu labels that ClientTest expects in Registry.table and in the UTF-8 console output.
 */
package unnamed;

public final class Strings {
	public static String first = "Đăng nhập";
	public static String second = "Chơi ngay";
	public static String third = "Tùy chọn";
	public static String fourth = "Thoát";
	public static String seventh = "Tự động";
	public static String eighth = "Thủ công";
}
