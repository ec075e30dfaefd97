"""Shared by the stand-in servers in stubs/: a threaded HTTP server on 127.0.0.1 that routes
POST paths to handlers taking (headers, JSON body) and returning (HTTP status, JSON reply)."""
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def serve(name, port, routes):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            route = routes.get(self.path.split('?')[0])
            try:
                body = json.loads(self.rfile.read(int(self.headers.get('Content-Length') or 0)) or b'{}')
            except ValueError:
                body = None
            if route is None:
                status, reply = 404, {'error': {'message': f'no route {self.path}'}}
            elif not isinstance(body, dict):
                status, reply = 400, {'error': {'message': 'the body must be a JSON object'}}
            else:
                status, reply = route(self.headers, body)
            data = json.dumps(reply, ensure_ascii=False).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', 'application/json; charset=utf-8')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print(f'{name} listening on http://127.0.0.1:{port}/', flush=True)
    server.serve_forever()
