package app.ui;

public class MathUtils {
     public static int ceilLog2(float x) {
    	 int i;
    	 for(i = 0; i < 31; i++)
    		 if(1 << i >= x) return i;	 
		 return i; 
     }

    public static int floorLog2(float x) {
	   	 int i;
    	 for(i = 0; i < 31; i++)
    		 if(1 << i > x) return i - 1;	 
		 return i - 1;
    }

    public static int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    public static float clamp(float x, float min, float max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    public static long clamp(long x, long min, long max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }
}
