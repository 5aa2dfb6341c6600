#!/usr/bin/env python3
"""Writes src/main/assets/data.db: table bzmodel (7 categories x 10 rows, images under
assets/wallpaper/) and table palette (a few rows). Run from the project root."""
import os
import sqlite3

CATEGORIES = ["动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"]
PATH = "src/main/assets/data.db"

if os.path.exists(PATH):
    os.remove(PATH)
db = sqlite3.connect(PATH)
db.execute("CREATE TABLE bzmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, img TEXT, tags TEXT, type TEXT)")
for k, category in enumerate(CATEGORIES):
    for j in range(10):
        db.execute("INSERT INTO bzmodel (img, tags, type) VALUES (?, ?, ?)",
                   (f"file:///android_asset/wallpaper/c{k}_{j}.png", f"{category} {j + 1}", category))
db.execute("CREATE TABLE palette (paletteId INTEGER, title TEXT, colors TEXT, isFavorite INTEGER, keywords TEXT,"
           " groupIndex INTEGER, keywordsPinyin TEXT, keywordsEn TEXT)")
db.executemany("INSERT INTO palette VALUES (?, ?, ?, ?, ?, ?, ?, ?)", [
    (1, "暖阳", "#F6E668,#D59D65,#B66233", 0, "温暖", 0, "wennuan", "warm"),
    (1, "晚霞", "#D64431,#B83B5D,#7F3728", 1, "温暖", 1, "wennuan", "warm"),
    (2, "海洋", "#6CB0F1,#2E51EC,#4B6B77", 0, "清凉", 0, "qingliang", "cool"),
    (3, "森林", "#74BD4E,#7EC681,#333333", 0, "自然", 0, "ziran", "nature"),
])
db.commit()
db.execute("VACUUM")
db.close()
