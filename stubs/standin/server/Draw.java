/*
 * Stand-in for the carrier's server (its pictures): draws the login captcha and the ad banners as
 * PNG with java.awt in headless mode.
 */
package standin.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Draw {
    private static final Random RANDOM = new Random();

    private Draw() {
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** A new captcha text: 4 letters and digits that are not easy to confuse. */
    static String captchaText() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    static byte[] captcha(String text) {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160)));
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(40), RANDOM.nextInt(120), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(20 + RANDOM.nextInt(80), 20 + RANDOM.nextInt(80), 60 + RANDOM.nextInt(120)));
            double angle = (RANDOM.nextInt(30) - 15) * Math.PI / 180;
            int x = 12 + i * 26, y = 30;
            g.rotate(angle, x, y);
            g.drawString(String.valueOf(text.charAt(i)), x, y);
            g.rotate(-angle, x, y);
        }
        g.dispose();
        return png(img);
    }

    /** A plain banner: one solid colour with its title. */
    static byte[] banner(String color, String title) {
        BufferedImage img = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(color == null ? "#1E6FB8" : color));
        g.fillRect(0, 0, 720, 300);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(4));
        g.drawRect(16, 16, 688, 268);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        String t = title == null ? "" : title;
        int w = g.getFontMetrics().stringWidth(t);
        g.drawString(t, Math.max(24, (720 - w) / 2), 165);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
