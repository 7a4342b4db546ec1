/*
 * Sizes and draws text from the tight pixel bounds of its glyphs instead of the font's ascent and
 * descent, removing the extra top and bottom space TextView reserves. onMeasure lets the
 * superclass build a Layout, then records the glyph bounds and copies each layout line into lines.
 * onDraw draws those strings, so it depends on onMeasure having run with a Layout present.
 */
package com.lanlelin.widget.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends androidx.appcompat.widget.AppCompatTextView {
    //文字边界
    public Rect textBounds;
    public int layoutWidth=-1; //当前布局宽度
     // 每行间距
    public float lineSpacingExtra=0;
    public float lineSpacingMultiplier=1;
    //每行文本
    public String[] lines;
    public TextPaint textPaint;//画笔
    public final String logTag=NoPaddingTextView.class.getSimpleName();

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public final void init(){
        textPaint = getPaint();
        textBounds = new Rect();
        // The spacing values are snapshots taken here; later changes to the TextView's spacing do
        // not reach these fields.
        lineSpacingExtra=getLineSpacingExtra();
        lineSpacingMultiplier=getLineSpacingMultiplier();
    }
    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    @Override
    public void onDraw(Canvas canvas) {
        //行高加行间距
        float height=textBounds.bottom+(-textBounds.top);
        float addY=height*lineSpacingMultiplier;
        addY+=lineSpacingExtra;
        for (int i=0;i<lines.length;i++){
            String e=lines[i];
            Log.e(logTag,"LINE["+(i+1)+"]="+e);
            // The baseline of line i is -textBounds.top plus i steps; textBounds.top is negative
            // (above the baseline), so the tallest glyph top of the first line touches y = 0.
            canvas.drawText(e,0,-textBounds.top+(i*addY),textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if(null!=layout){
            String text=TextUtils.isEmpty(getText())?"":getText().toString();
            // The bounds cover the whole text as one run, so their height comes from the tallest
            // and deepest glyphs overall and is used for every line.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textPaint.setTextSize(getTextSize());
            textPaint.setColor(getCurrentTextColor());
            //提供按序号取文本的方法
            lines=new String[layout.getLineCount()];
            for (int i=0;i<layout.getLineCount();i++) {
                int start = layout.getLineStart(i);
                int end = layout.getLineEnd(i);
                // Each stored line keeps its trailing characters, including any '\n'.
                lines[i] = getText().subSequence(start, end).toString();
            }
            int textHeight =textBounds.bottom+(-textBounds.top);
            layoutWidth=layout.getWidth();
            int textWidth=layoutWidth;
            int lineCount=layout.getLineCount();


            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


            int width;
            int height;
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
            } else {
                // AT_MOST and UNSPECIFIED both take the layout width without clamping it to the
                // spec size.
                width = textWidth;
            }
            if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
            } else if(lineCount>1){
                // n lines need n-1 spaced steps plus one glyph height; height 40, multiplier 1.2,
                // extra 4 and 3 lines give (48+4)*2+40 = 144.
                height = (int) ((textHeight*lineSpacingMultiplier+lineSpacingExtra)*(lineCount-1)) + textHeight;
            }else{
                // With one line this is the glyph height; with zero lines it is 0.
                height = textHeight * lineCount;
            }
            setMeasuredDimension(width, height);

        }

    }
}
