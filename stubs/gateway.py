#!/usr/bin/env python3
"""Stand-in for the teacher gateway (sign-in and AI chat are not rebuilt here), for runs on this
machine. It keeps registered users in memory, issues random tokens, and answers chat with a reply
computed from the message and the context sent with it, a model name, the time taken and a risk
level computed from the message. Replies are {code, message, data} as GatewayApiService reads them.

  POST /api/teacher/register  {username, password, nickname?}  -> {token, userId, nickname}
  POST /api/teacher/login     {username, password}             -> {token, userId, nickname}
  POST /api/chat              {userId, message, context, userInfo}
                              -> {response, model, responseTimeMs, riskLevel}

Usage: python3 stubs/gateway.py [port]   (default 18080)
"""
import secrets
import sys
import threading
import time

from jsonserver import serve

MODEL = 'gateway-standin-1'
USERS = {}  # username -> {password, userId, nickname}
LOCK = threading.Lock()
RISK_WORDS = (  # highest level first
    ('CRITICAL', ('自杀', '自残', '轻生', '不想活')),
    ('HIGH', ('绝望', '崩溃', '伤害自己')),
    ('MEDIUM', ('焦虑', '抑郁', '失眠', '压力', '厌学')),
)
ADVICE = {
    'CRITICAL': '这是需要立即干预的信号：请马上陪伴学生、联系家长和学校心理老师，必要时拨打 12355 或希望24热线。',
    'HIGH': '建议今天就与学生单独谈话，并告知班主任和心理老师，持续关注。',
    'MEDIUM': '建议多倾听学生的感受，帮助其安排作息，必要时转介心理老师。',
    'LOW': '保持日常关注，鼓励学生表达情绪即可。',
}


def envelope(code, message, data=None):
    return 200, {'code': code, 'message': message, 'data': data}


def session(user):
    return {'token': secrets.token_hex(16), 'userId': user['userId'], 'nickname': user['nickname']}


def register(headers, body):
    username, password = str(body.get('username') or '').strip(), str(body.get('password') or '')
    if not username or not password:
        return envelope(400, '用户名和密码不能为空')
    with LOCK:
        if username in USERS:
            return envelope(409, f'用户名 {username} 已被注册')
        user = {'password': password, 'userId': f'T{len(USERS) + 1:04d}',
                'nickname': str(body.get('nickname') or '').strip() or username}
        USERS[username] = user
    return envelope(200, '注册成功', session(user))


def login(headers, body):
    user = USERS.get(str(body.get('username') or '').strip())
    if user is None or user['password'] != body.get('password'):
        return envelope(401, '用户名或密码错误')
    return envelope(200, '登录成功', session(user))


def risk_level(text):
    return next((level for level, words in RISK_WORDS if any(w in text for w in words)), 'LOW')


def chat(headers, body):
    started = time.monotonic()
    message = str(body.get('message') or '').strip()
    if not message:
        return envelope(400, '消息不能为空')
    nickname = (body.get('userInfo') or {}).get('nickname') or '老师'
    earlier = [m.get('content', '') for m in body.get('context') or [] if m.get('role') == 'user']
    level = risk_level(message)
    reply = f'{nickname}，我读到了您的问题：「{message}」。'
    if earlier:
        reply += f'结合您之前提到的「{earlier[-1]}」，'
    reply += ADVICE[level]
    return envelope(200, 'ok', {'response': reply, 'model': MODEL, 'riskLevel': level,
                                'responseTimeMs': round((time.monotonic() - started) * 1000)})


if __name__ == '__main__':
    serve('gateway stand-in', int(sys.argv[1]) if len(sys.argv) > 1 else 18080,
          {'/api/teacher/register': register, '/api/teacher/login': login, '/api/chat': chat})
