// Stand-in for the app's backend (which can't be had here): the media it "generates". No model runs here:
// pictures are drawn from the prompt or transformed from the upload, speech is espeak-ng's, videos are put
// together by ffmpeg from pictures, text is read off pictures by tesseract and heard in sound by pocketsphinx.
package com.jaltevel.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

final class Media {
    private Media() {}

    static BufferedImage read(byte[] b) {
        try {
            return b == null ? null : ImageIO.read(new ByteArrayInputStream(b));
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    /** A colour that follows the text: the same text always gives the same colour. */
    static Color color(String text, int k) {
        int h = (text.hashCode() + k) * 0x9E3779B9;
        h ^= h >>> 15;
        return Color.getHSBColor(Math.floorMod(h, 360) / 360f, 0.35f + Math.floorMod(h >> 9, 40) / 100f, 0.55f + Math.floorMod(h >> 17, 40) / 100f);
    }

    /** A picture made from the text: colours, one disc per character, and the text itself. */
    static BufferedImage render(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, color(text, 1), w, h, color(text, 2)));
        g.fillRect(0, 0, w, h);
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length && i < 24; i++) {
            int k = (text.hashCode() * 31 + i) * 0x9E3779B9 ^ cps[i] * 0x85EBCA6B;
            int r = Math.min(w, h) / 10 + Math.floorMod(k, Math.min(w, h) / 4 + 1);
            Color c = color(text, cps[i]);
            g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 150));
            g.fill(new Ellipse2D.Double(Math.floorMod(k >> 4, w) - r / 2.0, Math.floorMod(k >> 12, h) - r / 2.0, r, r));
        }
        int size = Math.max(12, Math.min(w, h) / 14);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
        FontMetrics fm = g.getFontMetrics();
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (int cp : text.codePoints().toArray()) {
            if (cp == '\n' || fm.stringWidth(line.toString() + Character.toString(cp)) > w - size * 2) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (cp != '\n') line.appendCodePoint(cp);
        }
        lines.add(line.toString());
        int y = (h - lines.size() * fm.getHeight()) / 2 + fm.getAscent();
        for (String l : lines) {
            int x = (w - fm.stringWidth(l)) / 2;
            g.setColor(new Color(0, 0, 0, 120));
            g.drawString(l, x + 2, y + 2);
            g.setColor(Color.WHITE);
            g.drawString(l, x, y);
            y += fm.getHeight();
        }
        g.dispose();
        return img;
    }

    /** The image tool named op applied to the upload. */
    static BufferedImage apply(String op, BufferedImage s) {
        switch (op) {
            case "colorize": // black and white to colour: brightness mapped onto a warm palette
                return map(s, 0x141E50, 0xC8783C, 0xFFF0C8);
            case "repair": // high-definition repair: twice the size, then sharpened
                return convolve(scale(s, s.getWidth() * 2, s.getHeight() * 2), new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0});
            case "cutout":
                return cutout(s);
            case "pencil":
                return sketch(s);
            case "color_pencil":
                return blend(sketch(s), s, 0.5);
            case "gothic":
                return map(s, 0x000000, 0x3C1E3C, 0xC8C8D2);
            case "lavender":
                return map(s, 0x2D1E46, 0xB497D6, 0xF5EBFF);
            case "scream":
                return map(s, 0x1E2850, 0xE6501E, 0xFFD23C);
            case "mononoke":
                return posterize(map(s, 0x0A2814, 0x5A9646, 0xE6F0C8), 5);
            case "wave":
                return wave(map(s, 0x0A1E46, 0x3C8CC8, 0xF0F5FF));
            case "blur":
                float[] k = new float[25];
                java.util.Arrays.fill(k, 1f / 25);
                return convolve(s, k);
            default: // cartoon and anime styles: flat colours with dark outlines
                return cartoon(s);
        }
    }

    static int[] px(BufferedImage s) {
        return s.getRGB(0, 0, s.getWidth(), s.getHeight(), null, 0, s.getWidth());
    }

    static BufferedImage img(int w, int h, int[] px, boolean alpha) {
        BufferedImage o = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        o.setRGB(0, 0, w, h, px, 0, w);
        return o;
    }

    static int lum(int p) {
        return ((p >> 16 & 255) * 299 + (p >> 8 & 255) * 587 + (p & 255) * 114) / 1000;
    }

    static int mix(int a, int b, double t) {
        int r = (int) ((a >> 16 & 255) * (1 - t) + (b >> 16 & 255) * t);
        int g = (int) ((a >> 8 & 255) * (1 - t) + (b >> 8 & 255) * t);
        return r << 16 | g << 8 | (int) ((a & 255) * (1 - t) + (b & 255) * t);
    }

    /** Gradient map: dark pixels take c0, mid ones c1, light ones c2. */
    static BufferedImage map(BufferedImage s, int c0, int c1, int c2) {
        int[] p = px(s);
        for (int i = 0; i < p.length; i++) {
            double l = lum(p[i]) / 255.0;
            p[i] = l < 0.5 ? mix(c0, c1, l * 2) : mix(c1, c2, l * 2 - 1);
        }
        return img(s.getWidth(), s.getHeight(), p, false);
    }

    static BufferedImage posterize(BufferedImage s, int levels) {
        int[] p = px(s);
        int step = 256 / levels;
        for (int i = 0; i < p.length; i++) {
            int r = (p[i] >> 16 & 255) / step * step, g = (p[i] >> 8 & 255) / step * step, b = (p[i] & 255) / step * step;
            p[i] = r << 16 | g << 8 | b;
        }
        return img(s.getWidth(), s.getHeight(), p, false);
    }

    /** Sobel edge strength of each pixel, 0..255. */
    static int[] edges(BufferedImage s) {
        int w = s.getWidth(), h = s.getHeight();
        int[] p = px(s), e = new int[p.length];
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = lum(p[i - w + 1]) + 2 * lum(p[i + 1]) + lum(p[i + w + 1]) - lum(p[i - w - 1]) - 2 * lum(p[i - 1]) - lum(p[i + w - 1]);
                int gy = lum(p[i + w - 1]) + 2 * lum(p[i + w]) + lum(p[i + w + 1]) - lum(p[i - w - 1]) - 2 * lum(p[i - w]) - lum(p[i - w + 1]);
                e[i] = Math.min(255, (int) Math.hypot(gx, gy));
            }
        }
        return e;
    }

    static BufferedImage sketch(BufferedImage s) {
        int[] e = edges(s);
        for (int i = 0; i < e.length; i++) {
            int v = 255 - e[i];
            e[i] = v << 16 | v << 8 | v;
        }
        return img(s.getWidth(), s.getHeight(), e, false);
    }

    static BufferedImage cartoon(BufferedImage s) {
        int[] p = px(posterize(s, 4)), e = edges(s);
        for (int i = 0; i < p.length; i++) if (e[i] > 90) p[i] = 0x202020;
        return img(s.getWidth(), s.getHeight(), p, false);
    }

    static BufferedImage blend(BufferedImage a, BufferedImage b, double t) {
        int w = a.getWidth(), h = a.getHeight();
        int[] p = px(a), q = px(scale(b, w, h));
        for (int i = 0; i < p.length; i++) p[i] = mix(p[i], q[i], t);
        return img(w, h, p, false);
    }

    static BufferedImage wave(BufferedImage s) {
        int w = s.getWidth(), h = s.getHeight();
        int[] p = px(s), o = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = Math.floorMod(x + (int) (8 * Math.sin(y / 16.0)), w), sy = Math.floorMod(y + (int) (8 * Math.sin(x / 16.0)), h);
                o[y * w + x] = p[sy * w + sx];
            }
        }
        return img(w, h, o, false);
    }

    /** Background (the colour of the corners) made transparent. */
    static BufferedImage cutout(BufferedImage s) {
        int w = s.getWidth(), h = s.getHeight();
        int[] p = px(s);
        int[] c = {p[0], p[w - 1], p[(h - 1) * w], p[h * w - 1]};
        int r = 0, g = 0, b = 0;
        for (int x : c) {
            r += x >> 16 & 255;
            g += x >> 8 & 255;
            b += x & 255;
        }
        r /= 4;
        g /= 4;
        b /= 4;
        for (int i = 0; i < p.length; i++) {
            double d = Math.sqrt(Math.pow((p[i] >> 16 & 255) - r, 2) + Math.pow((p[i] >> 8 & 255) - g, 2) + Math.pow((p[i] & 255) - b, 2));
            int a = d < 60 ? 0 : d > 120 ? 255 : (int) ((d - 60) * 255 / 60);
            p[i] = a << 24 | (p[i] & 0xFFFFFF);
        }
        return img(w, h, p, true);
    }

    static BufferedImage scale(BufferedImage s, int w, int h) {
        BufferedImage o = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = o.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(s, 0, 0, w, h, null);
        g.dispose();
        return o;
    }

    static BufferedImage convolve(BufferedImage s, float[] k) {
        int n = (int) Math.sqrt(k.length);
        return new ConvolveOp(new Kernel(n, n, k), ConvolveOp.EDGE_NO_OP, null).filter(scale(s, s.getWidth(), s.getHeight()), null);
    }

    /** The centre square of the picture. */
    static BufferedImage square(BufferedImage s) {
        int n = Math.min(s.getWidth(), s.getHeight());
        return scale(s.getSubimage((s.getWidth() - n) / 2, (s.getHeight() - n) / 2, n, n), n, n);
    }

    /** The photo, cut to a circle, set into the middle of the template. */
    static BufferedImage portrait(BufferedImage photo, BufferedImage template) {
        BufferedImage o = scale(template, template.getWidth(), template.getHeight());
        int d = Math.min(o.getWidth(), o.getHeight()) * 3 / 5;
        Graphics2D g = o.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setClip(new Ellipse2D.Double((o.getWidth() - d) / 2.0, (o.getHeight() - d) / 2.0, d, d));
        g.drawImage(square(photo), (o.getWidth() - d) / 2, (o.getHeight() - d) / 2, d, d, null);
        g.dispose();
        return o;
    }

    static boolean has(String tool) {
        try {
            Process p = new ProcessBuilder(tool, "-version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    static final boolean FFMPEG = has("ffmpeg");

    /** espeak-ng voice variants; the app's voice type picks one. */
    static final String[] VARIANTS = {"f3", "m3", "f5", "m5"};

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (!p.waitFor(300, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException(cmd.get(0) + " failed: " + out);
    }

    /** What the command prints (its messages on stderr are dropped). */
    static String out(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String t = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(300, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException(cmd.get(0) + " failed");
        return t;
    }

    /** espeak-ng's speech for the text. Its length follows the text. */
    static byte[] speech(String text, double speed, double volume, String voice) throws IOException, InterruptedException {
        speed = Math.max(0.2, speed);
        volume = Math.max(0, Math.min(1, volume));
        Path f = Files.createTempFile("speech", ".wav");
        boolean cjk = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        run(List.of("espeak-ng", "-w", f.toString(), "-s", String.valueOf((int) (175 * speed)), "-a", String.valueOf((int) (200 * volume)), "-v", (cjk ? "cmn+" : "en+") + VARIANTS[Math.floorMod(voice.hashCode(), VARIANTS.length)], text));
        byte[] b = Files.readAllBytes(f);
        Files.delete(f);
        return b;
    }

    /** The text tesseract reads off the picture, with its Simplified Chinese and English data. */
    static String ocr(byte[] img) throws IOException, InterruptedException {
        Path f = Files.createTempFile("ocr", ".img");
        Files.write(f, img);
        String t = out(List.of("tesseract", f.toString(), "stdout", "-l", "chi_sim+eng"));
        Files.delete(f);
        return t;
    }

    static final String EN_US = "/usr/share/pocketsphinx/model/en-us/";

    /** The words pocketsphinx hears in the video's sound, with its US-English model: English speech only, roughly. */
    static String heard(byte[] video) throws IOException, InterruptedException {
        Path f = Files.createTempFile("heard", ".wav");
        Files.write(f, reencode(video, List.of("-vn", "-ar", "16000", "-ac", "1", "-f", "wav")));
        String t = out(List.of("pocketsphinx_continuous", "-infile", f.toString(), "-hmm", EN_US + "en-us", "-lm", EN_US + "en-us.lm.bin",
                "-dict", EN_US + "cmudict-en-us.dict"));
        Files.delete(f);
        return t;
    }

    /** An MP4 showing the pictures one after another (each slowly zooming), with the sound if given. */
    static byte[] video(List<BufferedImage> frames, byte[] wav, double each) throws IOException, InterruptedException {
        if (!FFMPEG) throw new IOException("视频合成不可用（未安装 ffmpeg）");
        Path d = Files.createTempDirectory("video");
        double k = Math.min(1, 720.0 / Math.max(frames.get(0).getWidth(), frames.get(0).getHeight()));
        int w = (int) (frames.get(0).getWidth() * k) / 2 * 2, h = (int) (frames.get(0).getHeight() * k) / 2 * 2;
        for (int i = 0; i < frames.size(); i++) Files.write(d.resolve("f" + i + ".png"), png(scale(frames.get(i), w, h)));
        int fps = 25, n = (int) (each * fps);
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-framerate", "1/" + each, "-i", d.resolve("f%d.png").toString()));
        if (wav != null) {
            Files.write(d.resolve("a.wav"), wav);
            cmd.addAll(List.of("-i", d.resolve("a.wav").toString()));
        }
        cmd.addAll(List.of("-vf", "zoompan=z='1+0.2*on/" + n + "':x='iw/2-iw/zoom/2':y='ih/2-ih/zoom/2':d=" + n + ":s=" + w + "x" + h + ":fps=" + fps + ",format=yuv420p",
                "-c:v", "libx264", "-pix_fmt", "yuv420p"));
        if (wav != null) cmd.addAll(List.of("-c:a", "aac", "-shortest"));
        cmd.add(d.resolve("out.mp4").toString());
        return ffmpeg(d, cmd);
    }

    /** The uploaded video passed through ffmpeg with the given arguments (a filter, or dropping the sound). */
    static byte[] reencode(byte[] in, List<String> args) throws IOException, InterruptedException {
        if (!FFMPEG) throw new IOException("视频处理不可用（未安装 ffmpeg）");
        Path d = Files.createTempDirectory("video");
        Files.write(d.resolve("in"), in);
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-i", d.resolve("in").toString()));
        cmd.addAll(args);
        cmd.add(d.resolve("out.mp4").toString());
        return ffmpeg(d, cmd);
    }

    private static byte[] ffmpeg(Path d, List<String> cmd) throws IOException, InterruptedException {
        try {
            run(cmd);
            return Files.readAllBytes(d.resolve("out.mp4"));
        } finally {
            try (var s = Files.list(d)) {
                for (Path f : s.toList()) Files.delete(f);
            }
            Files.delete(d);
        }
    }
}
