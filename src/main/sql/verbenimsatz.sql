-- The bundled verb database. build/android.sh turns this file into the asset verbenimsatz.db.
-- Database reads both tables by position (select *): keep the column order.
-- verben.felder: Feld names separated by '£'; felder.verben: verb names, each behind a '£'.
-- andereinfo: '#' Anmerkung, then '£' Wortfamilie, then '½' Textproduktion.
CREATE TABLE verben (
    verbid INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    struktur TEXT NOT NULL DEFAULT '',
    beispiel TEXT NOT NULL DEFAULT '',
    andereinfo TEXT NOT NULL DEFAULT '',
    nachbarverben TEXT NOT NULL DEFAULT '',
    felder TEXT NOT NULL DEFAULT '',
    konj1 TEXT NOT NULL DEFAULT '',
    konj2 TEXT NOT NULL DEFAULT '',
    konj3 TEXT NOT NULL DEFAULT '',
    konj4 TEXT NOT NULL DEFAULT '',
    konj5 TEXT NOT NULL DEFAULT '',
    konj6 TEXT NOT NULL DEFAULT '',
    gelesen INTEGER NOT NULL DEFAULT 0,
    liebling INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE felder (
    felderid INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    kurzinfo TEXT NOT NULL DEFAULT '',
    info TEXT NOT NULL DEFAULT '',
    verben TEXT NOT NULL DEFAULT '',
    gelesen INTEGER NOT NULL DEFAULT 0
);

INSERT INTO verben VALUES
(1, 'abholen', 'jdn./etw. abholen', 'Ich hole dich um acht Uhr vom Bahnhof ab.', '', '', 'Bewegung',
 'ich hole ab', 'du holst ab', 'hol ab!', 'er holte ab', 'ich habe abgeholt', 'er holte ab', 0, 0),
(2, 'ändern', 'etw. ändern<br>sich ändern', 'Wir ändern den Plan.<br>Das Wetter ändert sich.', '', '', 'Veränderung',
 'ich ändere', 'du änderst', 'ändere!', 'er änderte', 'ich habe geändert', 'er änderte', 0, 0),
(3, 'anfangen', 'etw. anfangen<br>mit etw. anfangen', 'Der Kurs fängt um neun an.', '', '', 'Veränderung',
 'ich fange an', 'du fängst an', 'fang an!', 'er fing an', 'ich habe angefangen', 'er finge an', 0, 0),
(4, 'fahren', 'irgendwohin fahren<br>jdn. fahren', 'Wir fahren morgen nach Berlin.', '', '', 'Bewegung',
 'ich fahre', 'du fährst', 'fahr!', 'er fuhr', 'ich bin gefahren', 'er führe', 0, 0),
(5, 'helfen', 'jdm. helfen<br>jdm. bei etw. helfen', 'Kannst du mir bei den Hausaufgaben helfen?', '', '', 'Lernen',
 'ich helfe', 'du hilfst', 'hilf!', 'er half', 'ich habe geholfen', 'er hülfe', 0, 0),
(6, 'hören', 'jdn./etw. hören<br>auf jdn. hören', 'Ich höre jeden Morgen Radio.',
 '#Mit Präfix: zuhören, anhören, aufhören.£das Gehör, der Hörer, hörbar½Schreiben Sie, welche Musik Sie gern hören.',
 'zuhören£aufhören', 'Wahrnehmung',
 'ich höre', 'du hörst', 'hör!', 'er hörte', 'ich habe gehört', 'er hörte', 0, 0),
(7, 'öffnen', 'etw. öffnen<br>sich öffnen', 'Er öffnet die Tür.', '£die Öffnung, offen', '', 'Veränderung£Wahrnehmung',
 'ich öffne', 'du öffnest', 'öffne!', 'er öffnete', 'ich habe geöffnet', 'er öffnete', 0, 0),
(8, 'üben', 'etw. üben<br>mit jdm. üben', 'Sie übt jeden Tag Klavier.', '', '', 'Lernen',
 'ich übe', 'du übst', 'üb!', 'er übte', 'ich habe geübt', 'er übte', 0, 0);

INSERT INTO felder VALUES
(1, 'Bewegung', 'Verben der Ortsveränderung', 'Sie bilden das Perfekt meist mit <i>sein</i>.', '£abholen£fahren', 0),
(2, 'Veränderung', '', 'Verben, mit denen etwas beginnt oder anders wird.', '£ändern£anfangen£öffnen', 0),
(3, 'Wahrnehmung', 'Verben der Sinne', 'KEIN ERG', '£hören£öffnen', 0),
(4, 'Lernen', 'Verben rund ums Lernen', 'Oft mit Dativ: jdm. helfen.', '£helfen£üben', 0);
