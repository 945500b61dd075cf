/*
 * Defines the drawing contract shared by every shape and a registry of 108 ready instances,
 * indexed 0 to 107. The static initializer fills icons once, when the class is first initialized,
 * so callers pick a shape by index and call draw with a target rectangle. Static fields carry
 * settings that subclasses read while drawing: the color filter copied into their paints, and the
 * highlight color, width and flag used for outline drawing.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.Log;

import app.icon.extra.ShapeIcon44;
import app.icon.extra.ShapeIcon45;
import app.icon.extra.ShapeIcon46;
import app.icon.extra.ShapeIcon47;
import app.icon.extra.ShapeIcon48;
import app.icon.extra.ShapeIcon49;
import app.icon.extra.ShapeIcon50;
import app.icon.extra.ShapeIcon51;
import app.icon.extra.ShapeIcon52;
import app.icon.extra.ShapeIcon53;
import app.icon.extra.ShapeIcon54;
import app.icon.extra.ShapeIcon55;
import app.icon.extra.ShapeIcon56;
import app.icon.extra.ShapeIcon57;
import app.icon.extra.ShapeIcon58;
import app.icon.extra.ShapeIcon59;
import app.icon.extra.ShapeIcon60;
import app.icon.extra.ShapeIcon61;
import app.icon.extra.ShapeIcon62;
import app.icon.extra.ShapeIcon63;
import app.icon.extra.ShapeIcon64;
import app.icon.extra.ShapeIcon65;
import app.icon.extra.ShapeIcon66;
import app.icon.extra.ShapeIcon67;
import app.icon.extra.ShapeIcon68;
import app.icon.extra.ShapeIcon69;

public abstract class IconBase {
	/**
	 * Opaque white in ARGB; used as the stroke color when highlightMode is on.
	 */
	public static int highlightColor=0xFFFFFFFF;
	/**
	 * Set directly on the stroke paint, and the subclasses scale path points rather than the
	 * canvas, so this width stays in canvas pixels at any icon size.
	 */
	public static float highlightStrokeWidth=9.0f;
	/**
	 * A global flag rather than a parameter: PersonIcon sets it around its own draw call, and any
	 * draw running meanwhile sees it too.
	 */
	public static boolean highlightMode;
	// Outline-only drawing; does nothing unless a subclass overrides it.
	public void drawHighlighted(Canvas canvas, float w, float h, float x, float y, boolean noBackground){
	}
	/**
	 * Draws the shape fitted and centered inside the w by h box at (x, y); with noBackground the
	 * subclasses paint through xfermode, so the shape clears pixels instead of covering them.
	 */
	public abstract void draw(Canvas canvas, float w, float h, float x, float y, boolean noBackground);

	/**
	 * The index is the shape number; slots 11, 89, 98 and 103 hold the named classes, and every
	 * other slot holds the ShapeIcon class whose suffix matches its index.
	 */
	public static IconBase[] icons = new IconBase[108];
	/**
	 * One filter for every subclass that reads it; set it before draw, since configurePaints
	 * copies it into the paints at the start of each draw. When it is null, the paints stay
	 * unfiltered.
	 */
	protected static ColorFilter colorFilter;
	/**
	 * Built once per instance; subclasses attach it only when noBackground is true.
	 */
	public Xfermode xfermode=new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

	static {
		// Any exception stops filling at the failing slot and is only logged, so later slots stay
		// null.
		try{
			icons[0] = new ShapeIcon0();
			icons[1] = new ShapeIcon1();
			icons[2] = new ShapeIcon2();
			icons[3] = new ShapeIcon3();
			icons[4] = new ShapeIcon4();
			icons[5] = new ShapeIcon5();
			icons[6] = new ShapeIcon6();
			icons[7] = new ShapeIcon7();
			icons[8] = new ShapeIcon8();
			icons[9] = new ShapeIcon9();
			icons[10] = new ShapeIcon10();
			icons[11] = new PersonIcon();
			icons[12] = new ShapeIcon12();
			icons[13] = new ShapeIcon13();
			icons[14] = new ShapeIcon14();
			icons[15] = new ShapeIcon15();
			icons[16] = new ShapeIcon16();
			icons[17] = new ShapeIcon17();
			icons[18] = new ShapeIcon18();
			icons[19] = new ShapeIcon19();
			icons[20] = new ShapeIcon20();
			icons[21] = new ShapeIcon21();
			icons[22] = new ShapeIcon22();
			icons[23] = new ShapeIcon23();
			icons[24] = new ShapeIcon24();
			icons[25] = new ShapeIcon25();
			icons[26] = new ShapeIcon26();
			icons[27] = new ShapeIcon27();
			icons[28] = new ShapeIcon28();
			icons[29] = new ShapeIcon29();
			icons[30] = new ShapeIcon30();
			icons[31] = new ShapeIcon31();
			icons[32] = new ShapeIcon32();
			icons[33] = new ShapeIcon33();
			icons[34] = new ShapeIcon34();
			icons[35] = new ShapeIcon35();
			icons[36] = new ShapeIcon36();
			icons[37] = new ShapeIcon37();
			icons[38] = new ShapeIcon38();
			icons[39] = new ShapeIcon39();
			icons[40] = new ShapeIcon40();
			icons[41] = new ShapeIcon41();
			icons[42] = new ShapeIcon42();
			icons[43] = new ShapeIcon43();
			icons[44] = new ShapeIcon44();
			icons[45] = new ShapeIcon45();
			icons[46] = new ShapeIcon46();
			icons[47] = new ShapeIcon47();
			icons[48] = new ShapeIcon48();
			icons[49] = new ShapeIcon49();
			icons[50] = new ShapeIcon50();
			icons[51] = new ShapeIcon51();
			icons[52] = new ShapeIcon52();
			icons[53] = new ShapeIcon53();
			icons[54] = new ShapeIcon54();
			icons[55] = new ShapeIcon55();
			icons[56] = new ShapeIcon56();
			icons[57] = new ShapeIcon57();
			icons[58] = new ShapeIcon58();
			icons[59] = new ShapeIcon59();
			icons[60] = new ShapeIcon60();
			icons[61] = new ShapeIcon61();
			icons[62] = new ShapeIcon62();
			icons[63] = new ShapeIcon63();
			icons[64] = new ShapeIcon64();
			icons[65] = new ShapeIcon65();
			icons[66] = new ShapeIcon66();
			icons[67] = new ShapeIcon67();
			icons[68] = new ShapeIcon68();
			icons[69] = new ShapeIcon69();
			icons[70] = new ShapeIcon70();
			icons[71] = new ShapeIcon71();
			icons[72] = new ShapeIcon72();
			icons[73] = new ShapeIcon73();
			icons[74] = new ShapeIcon74();
			icons[75] = new ShapeIcon75();
			icons[76] = new ShapeIcon76();
			icons[77] = new ShapeIcon77();
			icons[78] = new ShapeIcon78();
			icons[79] = new ShapeIcon79();
			icons[80] = new ShapeIcon80();
			icons[81] = new ShapeIcon81();
			icons[82] = new ShapeIcon82();
			icons[83] = new ShapeIcon83();
			icons[84] = new ShapeIcon84();
			icons[85] = new ShapeIcon85();
			icons[86] = new ShapeIcon86();
			icons[87] = new ShapeIcon87();
			icons[88] = new ShapeIcon88();
			icons[89] = new BlobIcon();
			icons[90] = new ShapeIcon90();
			icons[91] = new ShapeIcon91();
			icons[92] = new ShapeIcon92();
			icons[93] = new ShapeIcon93();
			icons[94] = new ShapeIcon94();
			icons[95] = new ShapeIcon95();
			icons[96] = new ShapeIcon96();
			icons[97] = new ShapeIcon97();
			icons[98] = new CircleIcon();
			icons[99] = new ShapeIcon99();
			icons[100] = new ShapeIcon100();
			icons[101] = new ShapeIcon101();
			icons[102] = new ShapeIcon102();
			icons[103] = new DropIcon();
			icons[104] = new ShapeIcon104();
			icons[105] = new ShapeIcon105();
			icons[106] = new ShapeIcon106();
			icons[107] = new ShapeIcon107();
		}catch(Exception e){
			Log.d("Exception",e.getMessage());
		}

	}

}
