package borland.jbcl.control;

import borland.jbcl.util.BlackBox;

import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

/**
 * A lightweight component that displays a line of text.
 * Its preferred size is the space needed to display its text,
 * if that can be measured.
 */
public class TextControl extends JComponent
        implements Serializable, BlackBox {

    public TextControl() {
        super();
        setSize(150, 20);
    }

    /**
     * Constructs the control and initializes it with the string specified.
     */
    public TextControl(String s) {
        super();
        text = s;

        setSize(150, 20);
    }

    public void setText(String val) {
        text = val;
        // Request a repaint within 100 milliseconds.
        repaint(100);
    }

    public String getText() {
        return text;
    }

    public void setAlignment(int value) {
        // Alignment and margins do not trigger a repaint, so a change shows only on the next
        // paint.
        alignment = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setMargins(Insets value) {
        margins = value;
    }

    public Insets getMargins() {
        return margins;
    }

    /**
     * If this property is true, only the foreground is drawn.
     * Otherwise, the background is filled with this component's background.
     */
    public void setTransparent(boolean value) {
        transparent = value;
        repaint(100);
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setEdgeColor(Color value) {
        edgeColor = value;
        repaint(100);
    }

    public Color getEdgeColor() {
        return edgeColor;
    }

    public void setDrawEdge(boolean value) {
        drawEdge = value;
        repaint(100);
    }

    public boolean isDrawEdge() {
        return drawEdge;
    }


    /**
     * getGraphics returns null until the component is displayable, and in that case the fixed
     * 150x20 is returned; the same happens for null or empty text. Otherwise the width is the text
     * width plus the left and right margins, and the height is the font height plus the top and
     * bottom margins.
     */
    public Dimension getPreferredSize() {
        Graphics g = getGraphics();
        if (g == null || text == null || text.equals("")) {
            return new Dimension(150, 20);
        } else {
            FontMetrics fm = g.getFontMetrics(getFont());
            Insets ins = (margins != null) ? margins : new Insets(0, 0, 0, 0);
            return new Dimension(ins.left + ins.right + fm.stringWidth(text),
                    ins.top + ins.bottom + fm.getHeight());
        }
    }

    /**
     * Paints with the transparent flag temporarily cleared, so that the
     * background is filled.
     */
    public void update(Graphics g) {
        boolean wasTransparent = transparent;
        transparent = false;
        paint(g);
        transparent = wasTransparent;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        Dimension size = getSize();
        // Keeps all drawing inside the component's own bounds.
        g.clipRect(0, 0, size.width, size.height);

        // Save graphics attributes:
        Color color = g.getColor();
        Font font = g.getFont();
        Insets ins = (margins != null) ? margins : new Insets(0, 0, 0, 0);

        // No transparency:
        if (!transparent) {
            g.setColor(getBackground());
            g.fillRect(0, 0, size.width, size.height);
        }

        // Do not even bother if we have no text to paint.
        if (text != null && !text.equals("")) {
            int x, y;
            Font curFont = getFont();
            g.setFont(curFont);
            FontMetrics fm = g.getFontMetrics(curFont);
            // Horizontal alignment (low four bits): 2 centers, 3 aligns right, else left.
            switch (alignment & 0x0F) {
                case 2:
                    // Centering ignores the margins. For example, a width of 150 and a text width
                    // of 60 give x = 45.
                    x = (size.width - fm.stringWidth(text)) / 2;
                    break;
                case 3:
                    x = size.width - fm.stringWidth(text) - ins.right;
                    break;
                default:
                    x = ins.left;
                    break;
            }
            // Vertical alignment (next four bits): 32 centers, 48 aligns bottom, else top.
            switch (alignment & 0xF0) {
                case 32:
                    // For example, a height of 20 and a font height of 14 give y = 3 before the
                    // baseline shift below.
                    y = (size.height - fm.getHeight()) / 2;
                    break;
                case 48:
                    y = size.height - ins.bottom - fm.getHeight();
                    break;
                default:
                    y = ins.top;
                    break;
            }
            // Move from the top of the text box down to the baseline.
            y += fm.getLeading() + fm.getAscent();
            // Paint calculated text:
            g.setColor(getForeground());
            g.drawString(text, x, y);
        }

        if (drawEdge) {
            g.setColor(edgeColor);
            // drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the edge inside
            // the component.
            g.drawRect(0, 0, size.width - 1, size.height - 1);
        }

        // Restore graphics attributes:
        g.setFont(font);
        g.setColor(color);
    }

    protected String text;
    protected Insets margins;
    /**
     * 33 is 0x21. The low nibble 1 falls to the default left alignment, and the high nibble 0x20
     * (32) centers the text vertically.
     */
    protected int alignment = 33;

    protected Color edgeColor = Color.black;
    protected boolean drawEdge = false;
    protected boolean transparent = true;
}
