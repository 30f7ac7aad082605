// Story pages: a tapped picture opens the app's gallery at it, a playing video pauses the story read
// aloud, and callJS() (called by the app) pauses the page's videos. The app's bridge is app_call.
function sendToApp(message) {
    if (window.app_call) {
        app_call.jsToOcWithPrams(JSON.stringify(message));
    }
}

function callJS() {
    var videos = document.getElementsByTagName('video');
    for (var i = 0; i < videos.length; i++) {
        videos[i].pause();
    }
}

document.addEventListener('DOMContentLoaded', function () {
    var images = document.getElementsByTagName('img');
    var files = [];
    for (var i = 0; i < images.length; i++) {
        files.push(images[i].src);
        images[i].onclick = (function (index) {
            return function () {
                sendToApp({type: 'image_click', index: index, file: files});
            };
        })(i);
    }
    var videos = document.getElementsByTagName('video');
    for (var j = 0; j < videos.length; j++) {
        videos[j].addEventListener('play', function () {
            sendToApp({type: 'video_play'});
        });
    }
});
