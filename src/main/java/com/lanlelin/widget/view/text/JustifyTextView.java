/*
 * Draws a TextView's text itself and spreads each wrapped line across the full measured width by
 * adding an equal gap after every character. onDraw takes only the start and end index of each
 * line from the view's own Layout, then places glyphs one at a time with the text paint. Lines
 * that end in a newline, and the final line, are drawn unstretched at x = 0. The baseline and
 * width live in public fields that onDraw resets on every pass.
 */
package com.lanlelin.widget.view.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class JustifyTextView extends TextView {
    //当前行绘制的基线Y坐标
    public int lineY;
    //总宽度
    public int measuredWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not call super.onDraw, so only what this method paints appears. It returns early with
     * nothing drawn while the view has no Layout yet.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //获取画笔
        TextPaint paint = getPaint();
        //设置颜色
        paint.setColor(getCurrentTextColor());
        // Copying the drawable state lets the paint follow state-dependent text colors such as
        // pressed or disabled.
        paint.drawableState = getDrawableState();
        //获取宽度
        measuredWidth = getMeasuredWidth();
        //获取文字内容
        String content = getText().toString();

        //定义一个初始高度
        lineY = 0;
        //初始高度加上文字大小
        lineY += getTextSize();
        // The first baseline sits at the text size, truncated to int by the compound assignment
        // above; a 42.7 px size gives a baseline of 42.
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //知道行高
        float k1 = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        float k2 = k1 * layout.getSpacingMultiplier();
        // The line advance is the rounded-up glyph height times the layout's spacing multiplier
        // plus its extra spacing, cut to int; for example, height 50, multiplier 1.2 and extra 3
        // give 63.
        int lineSpace = (int) (k2 + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
            //改行首字符在整篇文章中的索引
            int lineStart = layout.getLineStart(i);
            //该行末尾字符在整篇文章中的索引
            int lineEnd = layout.getLineEnd(i);
            //改行内容宽度
            float lineWidth = StaticLayout.getDesiredWidth(content, lineStart, lineEnd, getPaint());
            //获取该行文字内容
            String lineContent = content.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {
                //判断该行是否以换行结尾
                boolean needScale;
                if (lineContent != null) {
                    // A line is stretched only when it is non-empty and does not end in '\n', so
                    // paragraph-final lines keep their natural spacing.
                    needScale = lineContent.length() != 0 && lineContent.charAt(lineContent.length() - 1) != '\n';
                } else {
                    needScale =false;
                }
                if (needScale) {
                    //定义一个起始位置去获取文字宽度
                    float x = 0;
                    // A line that starts with two spaces and is longer than three characters loses
                    // its two leading spaces. One space is drawn in their place and x advances
                    // by its width.
                    if (hasIndent(lineContent)) {
                        canvas.drawText(" ", 0, lineY, getPaint());
                        x += StaticLayout.getDesiredWidth(" ", getPaint());
                        lineContent = lineContent.substring(2);
                        lineWidth = x + StaticLayout.getDesiredWidth(lineContent, getPaint());
                    }
                    //字符间隔数
                    int k = lineContent.length() - 1;

                    //首字全角空格处理
                    int isComHead = 0;
                    // Two leading U+3000 full-width spaces, on a line longer than two characters,
                    // are drawn together without a gap, and the per-character loop then starts
                    // after them.
                    if (lineContent.length() > 2 && lineContent.charAt(0) == 12288 && lineContent.charAt(1) == 12288) {
                        isComHead = 2;
                        String pre = lineContent.substring(0, isComHead);
                        float preWidth = StaticLayout.getDesiredWidth(pre, getPaint());
                        canvas.drawText(pre, x, lineY, getPaint());
                        x += preWidth;
                    }
                    /*
                    用总宽度减去该行文字宽度，得到的结果就是剩余的空白
                    相除就是在该字符间要添加的空格长度
                     */
                    float d = (measuredWidth - lineWidth) / k;
                    // The gap added after each character is the leftover width divided by the
                    // number of gaps, measured on the line after any trimming. For example, view
                    // 1000, text 940, 13 characters gives 60/12 = 5 per gap.
                    for (int j = isComHead; j < lineContent.length(); j++) {
                        String c = String.valueOf(lineContent.charAt(j));
                        float cw = StaticLayout.getDesiredWidth(c, getPaint());
                        canvas.drawText(c, x, lineY, getPaint());
                        x += cw + d;
                    }
                } else {
                    //段落结尾的行，使用默认的
                    canvas.drawText(lineContent, 0, lineY, paint);
                }
            } else {
                //如果是最后一行，直接绘制就行了
                canvas.drawText(lineContent, 0, lineY, paint);
            }
            // Advances by the same fixed spacing whichever branch drew the line.
            lineY += lineSpace;
        }
    }

    //判断是否有段落样式
    public final boolean hasIndent(String lineContent) {
        // 32 is the ASCII space; lines of three or fewer characters are never treated as indented.
        return lineContent.length() > 3 && lineContent.charAt(0) == 32 && lineContent.charAt(1) == 32;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
