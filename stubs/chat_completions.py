#!/usr/bin/env python3
"""Stand-in for the chat-completions API that the AI tools call (AiRepository), for runs on this
machine. It needs a bearer key (any non-blank one; 401 without) and answers in the API's shape,
with a reply computed from the prompt it got: the prompt itself comes back, so each action's
input can be seen to have reached the API.

  POST /chat/completions  {model, messages: [{role, content}]}
                          -> {id, object, created, model, choices: [{index, message, finish_reason}], usage}

Usage: python3 stubs/chat_completions.py [port]   (default 18081)
"""
import sys
import time
import uuid

from jsonserver import serve


def completions(headers, body):
    auth = headers.get('Authorization') or ''
    if not auth.startswith('Bearer ') or not auth[len('Bearer '):].strip():
        return 401, {'error': {'code': '1000', 'message': '身份验证失败：缺少 API Key'}}
    prompts = [m.get('content') or '' for m in body.get('messages') or [] if m.get('role') == 'user']
    if not prompts:
        return 400, {'error': {'code': '1214', 'message': 'messages 中没有用户消息'}}
    prompt = prompts[-1]
    content = f'已按以下要求完成（提示共 {len(prompt)} 字）：\n{prompt}'
    return 200, {
        'id': uuid.uuid4().hex, 'object': 'chat.completion', 'created': int(time.time()),
        'model': body.get('model') or 'unknown',
        'choices': [{'index': 0, 'message': {'role': 'assistant', 'content': content}, 'finish_reason': 'stop'}],
        'usage': {'prompt_tokens': len(prompt), 'completion_tokens': len(content),
                  'total_tokens': len(prompt) + len(content)},
    }


if __name__ == '__main__':
    serve('chat-completions stand-in', int(sys.argv[1]) if len(sys.argv) > 1 else 18081,
          {'/chat/completions': completions})
