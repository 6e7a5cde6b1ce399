package me.dm7.barcodescanner.zxing;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int shouldScaleToFill = 2130968974;
  }

  public static final class color {
    private color() {}

    public static final int viewfinder_border = 2131099818;

    public static final int viewfinder_laser = 2131099819;

    public static final int viewfinder_mask = 2131099820;
  }

  public static final class integer {
    private integer() {}

    public static final int viewfinder_border_length = 2131427347;

    public static final int viewfinder_border_width = 2131427348;
  }

  public static final class styleable {
    private styleable() {}

    /** Attributes that can be used with a BarcodeScannerView; the constants below are indexes into this array. */
    public static final int[] BarcodeScannerView={
      2130968639, 2130968640, 2130968641, 2130968642,
      2130968740, 2130968790, 2130968830, 2130968831,
      2130968908, 2130968959, 2130968974, 2130968986
    };

    public static final int BarcodeScannerView_borderAlpha=0;

    public static final int BarcodeScannerView_borderColor=1;

    public static final int BarcodeScannerView_borderLength=2;

    public static final int BarcodeScannerView_borderWidth=3;

    public static final int BarcodeScannerView_cornerRadius=4;

    public static final int BarcodeScannerView_finderOffset=5;

    public static final int BarcodeScannerView_laserColor=6;

    public static final int BarcodeScannerView_laserEnabled=7;

    public static final int BarcodeScannerView_maskColor=8;

    public static final int BarcodeScannerView_roundedCorner=9;

    public static final int BarcodeScannerView_shouldScaleToFill=10;

    public static final int BarcodeScannerView_squaredFinder=11;
  }
}
