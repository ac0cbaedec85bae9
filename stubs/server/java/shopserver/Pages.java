// Stand-in for the app backend's web pages and file storage, which can't be had here: the agreement
// and about pages, the web map (wmap/index.html) and share page (wshop/index.html) as plain HTML
// built from the Store, uploaded files served back, and small generated PNG/PDF files for the image
// and document URLs of the reference data.
package shopserver;

import shopserver.ShopServer.Raw;
import shopserver.ShopServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static shopserver.Store.*;

final class Pages {
    private Pages() {
    }

    static final String AGREEMENT = "欢迎使用本应用。您在注册、登录及使用找铺、发布商铺、拍店赚钱、顾问咨询等服务时，应遵守法律法规，"
            + "提供真实信息，不得发布虚假房源。平台有权对违规内容进行处理。";
    static final String PRIVACY = "我们仅在提供服务所必需的范围内收集您的手机号、昵称、头像、位置及您主动上传的图片，"
            + "用于登录、展示和匹配商铺；未经您同意不会向第三方提供。您可以在设置中注销账号。";
    static final String ABOUT = "本应用为商铺租赁、转让与买卖信息平台，提供找铺、发布、选址顾问与合作商服务。";

    static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n<h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    static Raw text(String title, String text) {
        return Raw.html(page(title, "<p>" + esc(text) + "</p>"));
    }

    /** Percent-encodes everything but [A-Za-z0-9._-]. */
    static String enc(Object o) {
        return URLEncoder.encode(str(o), StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A");
    }

    /**
     * The {@code toApp=} payload: a JSON object (shopId as int, plus the ShaiXuanBase fields type, city, area,
     * street) written with unquoted keys and values, and each value percent-encoded. Gson (lenient by default)
     * parses it both as the page wrote it and after a WebView/URL-decoder has percent-decoded it, so
     * MapWabActivity's {@code url.substring(url.indexOf("=") + 1)} gets a parsable ShaiXuanBase either way.
     */
    static String toAppJson(Map<String, Object> shop) {
        StringBuilder b = new StringBuilder("{shopId:").append(num(shop.get("shopId")).longValue());
        for (String k : List.of("type", "city", "area", "street"))
            if (!str(shop.get(k)).isBlank()) b.append(',').append(k).append(':').append(enc(shop.get(k)));
        return b.append('}').toString();
    }

    /** wmap/index.html?location=<city name or areasId>: the city's shops, each a toApp link, plus a returnApp link. */
    static Object webMap(Req r) {
        Map<String, Object> city = r.store.city(r.q("location"));
        if (city == null) city = r.store.areas().get(0);
        Map<String, String> q = new HashMap<>();
        q.put("city", str(city.get("name")));
        StringBuilder b = new StringBuilder("<p><a id=\"returnApp\" href=\"index.html?returnApp=1\">返回</a></p>\n<ul>\n");
        for (Map<String, Object> s : r.store.filter(q)) {
            String kind = "0".equals(s.get("type")) ? "出售" : "2".equals(s.get("type")) ? "转让" : "出租";
            b.append("<li><a class=\"shop\" data-shop-id=\"").append(num(s.get("shopId")).longValue()).append("\" href=\"index.html?toApp=")
                    .append(toAppJson(s)).append("\">").append(esc(s.get("title"))).append("</a> ").append(kind).append(' ')
                    .append(esc(s.get("area"))).append(str(s.get("street")).isEmpty() ? "" : "/" + esc(s.get("street"))).append(' ')
                    .append(esc(str(s.get("constructionArea")))).append("m² ").append(esc(str(s.get("totalPrice")))).append("元 (")
                    .append(esc(s.get("lat"))).append(", ").append(esc(s.get("lon"))).append(")</li>\n");
        }
        return Raw.html(page("地图找铺 - " + city.get("name"), b.append("</ul>").toString()));
    }

    /** wshop/index.html?shopId=: the shared shop. */
    static Object sharePage(Req r) {
        Map<String, Object> s = r.store.shop((long) num(r.q("shopId")).doubleValue());
        if (s == null) return new Raw(404, "text/html; charset=utf-8", page("商铺不存在", "<p>该商铺不存在或已下架。</p>").getBytes(StandardCharsets.UTF_8));
        Map<String, Object> row = r.store.row(s);
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> img : images(s.get("albumOpener")))
            if (!"1".equals(img.get("shopAlbumType"))) b.append("<img width=\"240\" src=\"").append(esc(cast(img.get("ossObject")).get("echo"))).append("\"> ");
        b.append("\n<p>").append(esc(s.get("city"))).append(' ').append(esc(s.get("area"))).append(' ').append(esc(s.get("street")))
                .append(" · ").append(esc(s.get("address"))).append("</p>\n<p>面积 ").append(esc(str(s.get("constructionArea"))))
                .append("m² · 价格 ").append(esc(str(s.get("totalPrice")))).append("元</p>\n<p>").append(esc(s.get("brokerStatement"))).append("</p>\n");
        if (row.get("user") != null)
            b.append("<p>顾问 ").append(esc(cast(row.get("user")).get("nickName"))).append(" ").append(esc(cast(row.get("user")).get("contactNumber"))).append("</p>");
        return Raw.html(page(str(s.get("title")), b.toString()));
    }

    /** files/<name>: an upload, or a generated file for the reference data's URLs. */
    static Object file(Req r) throws IOException {
        String name = r.g(0) != null ? r.g(0) : r.g(1);
        byte[] up = r.store.file(name);
        if (up != null) return new Raw(200, r.store.fileType(name), up);
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return new Raw(200, "image/png", png(name));
        if (lower.endsWith(".pdf")) return new Raw(200, "application/pdf", pdf(name));
        if (lower.endsWith(".apk")) return new Raw(200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        if (lower.endsWith(".mp4")) return new Raw(200, "video/mp4", new byte[0]);
        return new Raw(404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static final Map<String, byte[]> PNGS = Collections.synchronizedMap(new HashMap<>());

    /** A small 160x120 PNG, its colours taken from the name. */
    static byte[] png(String name) throws IOException {
        byte[] cached = PNGS.get(name);
        if (cached != null) return cached;
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.35f, 0.9f)));
        g.fillRect(0, 0, 160, 120);
        g.setColor(new Color(Color.HSBtoRGB(((h >> 8) & 0xff) / 255f, 0.5f, 0.6f)));
        g.fillRect(20, 30, 120, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        PNGS.put(name, out.toByteArray());
        return out.toByteArray();
    }

    /** A one-page PDF with the file name on it. */
    static byte[] pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9._-]", "");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offs = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offs[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
