// Stand-in for the Firebase Realtime Database servers that the reading screens read, which
// cannot be had here. It serves TLS on 127.0.0.1:443 (the hosts file points every database host
// here) and hands each websocket to a firebase-server of its own for the client's namespace
// (its ?ns=, the host's first label), named after the real host, holding that namespace's part
// of one JSON data file and, where the rules file gives them, that namespace's security rules.
// Usage: node server.js [data.json] [rules.json]
const fs = require('fs');
const https = require('https');
const path = require('path');
const FirebaseServer = require('firebase-server');

const data = JSON.parse(fs.readFileSync(process.argv[2] || path.join(__dirname, 'data.json'), 'utf8'));
const rules = JSON.parse(fs.readFileSync(process.argv[3] || path.join(__dirname, 'rules.json'), 'utf8'));
const servers = {};

const tls = https.createServer({
    key: fs.readFileSync(path.join(__dirname, 'key.pem')),
    cert: fs.readFileSync(path.join(__dirname, 'cert.pem')),
});
tls.on('upgrade', (request, socket, head) => {
    const host = request.headers.host.replace(/:\d+$/, '');
    const ns = new URL(request.url, 'https://' + host).searchParams.get('ns');
    let server = servers[ns];
    if (!server) {
        server = servers[ns] = new FirebaseServer({noServer: true}, host, data[ns] || null);
        if (rules[ns]) {
            server.setRules(rules[ns]);
        }
    }
    server.wss.handleUpgrade(request, socket, head, (ws) => server.wss.emit('connection', ws, request));
});
tls.listen(443, '127.0.0.1', () => console.log('Store stand-in listening on 127.0.0.1:443'));
