// Shared by the goods-detail image pages: the screen answers jsToNative.jsCall({"type": <the
// page's function name>}) with {"data": images}.
// "data" may be a JSON array of URLs or one string of URLs joined by "|" or ",";
// scheme-less "//host/..." URLs get "https:".
function toUrls(data) {
    var list = data;
    if (!list) return [];
    if (typeof list === "string") {
        list = list.trim();
        list = list.charAt(0) === "[" ? JSON.parse(list) : list.split(/[|,]/);
    }
    var urls = [];
    for (var i = 0; i < list.length; i++) {
        var u = String(list[i]).trim();
        if (!u) continue;
        urls.push(u.indexOf("//") === 0 ? "https:" + u : u);
    }
    return urls;
}

function showImgs(urls) {
    var box = document.getElementById("imgs");
    box.innerHTML = "";
    if (urls.length === 0) {
        box.innerHTML = '<div class="empty">暂无商品详情</div>';
        return;
    }
    for (var i = 0; i < urls.length; i++) {
        var img = document.createElement("img");
        img.src = urls[i];
        box.appendChild(img);
    }
}

// Asks the screen for the detail images (or takes its reply as the argument) and shows them.
function showDetails(type, reply) {
    if (reply === undefined) {
        reply = window.jsToNative.jsCall(JSON.stringify({type: type}));
    }
    var bean = typeof reply === "string" ? (reply ? JSON.parse(reply) : {}) : (reply || {});
    showImgs(toUrls(bean.data));
}
