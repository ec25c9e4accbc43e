package track;

/**
 * 数学相关的工具方法
 */
public class MathUtil2 {

    /**
     * 求两个数的最大公约数。根据欧几里德算法。
     * @param a 被除数，必须为正数
     * @param b 除数，必须为正数
     * @return 最大公约数
     */
    public static int gcd(int a, int b) {
        // A non-positive argument returns 0 instead of a divisor.
        if (a <= 0 || b <= 0) {
            return 0;
        }
        while(true){     //利用辗转相除法，相除后求得余数
            // Example: gcd(12, 8) computes r=4, then r=0, and returns 4.
            int r = a%b; //此部分为计算辗转相除的递回，直到r为零时，b就是最大公因子（最大公约数）
            if(r==0){
                return b;
            }
            a = b;
            b = r;
        }
    }
}
